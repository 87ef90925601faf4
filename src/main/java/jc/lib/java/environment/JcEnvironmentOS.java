package jc.lib.java.environment;

import java.io.File;

public final class JcEnvironmentOS {
	private JcEnvironmentOS() {}

	public static File getUserHomeDir() {
		return new File(System.getProperty("user.home"));
	}
}
