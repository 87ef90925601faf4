package jc.lib.lang;

/** Three-valued boolean; DEFAULT means undetermined. */
public enum JcETriState {
	TRUE,
	FALSE,
	DEFAULT,
}
