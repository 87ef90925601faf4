/*
 * Identifies a file's type from its name, its leading bytes, or both, using a fixed table of enum
 * constants. Each constant carries lowercase extensions, an optional MIME type, a category and
 * zero or more content detectors. Building a constant passes it to its category's update and
 * raises the shared sLoadBytes to the largest range any detector asks for. Every content check
 * reads that many bytes into one buffer and asks the candidate types' detectors in array order, so
 * the first match wins and declaration order breaks ties. The tri-state helpers return DEFAULT,
 * among other cases, for types without detectors, which content checks can never confirm.
 */
package jc.lib.io.filetype;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import jc.lib.collection.list.JcList;
import jc.lib.container.collection.array.JcArrayList;
import jc.lib.debug.JcUDebug;
import jc.lib.io.files.finder.JcFileFinder;
import jc.lib.lang.JcETriState;
import jc.lib.lang.JcUFile;
import jc.lib.lang.string.JcUString;

/**
 * The order of the constants matters: values() returns them in declaration order, and both the
 * extension and the content lookups return the first hit. Constants without detectors can only be
 * found by extension.
 */
public enum JcEFileType {
	//----------------------------------------
	UNKNOWN				(new String[] { 			"unknown" 	}, "application/octet-stream", JcFileCategory.UNKNOWN),
	//----------------------------------------
	/* File Category: IMAGE */	BMP			(new String[] { "bmp" },				null, JcFileCategory.IMAGE,		new BSD("")),

	/* MESSY */		 			JPG			(new String[] { "jpg","jpeg" },			null, JcFileCategory.IMAGE,		new BSD(-1,-40,-1,-32,0),
																													new BSD(-1,-40,-1),
																													new BMD("JFIF".getBytes(), 32)),

	/* File Category: IMAGE */	GIF			(new String[] { "gif" },				null, JcFileCategory.IMAGE,		new BSD("")),

	/* MESSY */					TIF			(new String[] { "", "tiff" },			null, JcFileCategory.IMAGE,		new BSD(""),
																													new BSD(77,77,0,42,0,0,0,8,0,19,0,-2,0,4),
																													new BSD(0,5,22,7,0,2,0)),

	/* File Category: IMAGE */	PNG			(new String[] { "png" },				null, JcFileCategory.IMAGE,		new BSD(-119,80,78,71,13,10,26,10,0,0,0)),

	/* File Category: IMAGE */	SVG			(new String[] { "svg" },				"image/svg+xml", JcFileCategory.IMAGE),

	/* File Category: IMAGE */	XCF			(new String[] { "" },					null, JcFileCategory.IMAGE,		new BSD("gimp xcf file")),
	//----------------------------------------
	/* File Category: AUDIO */	MP3			(new String[] { "" },					null, JcFileCategory.AUDIO,		new BSD(""),
																													new BSD(-1,-5,-96,68,0,0,1),
																													new BSD(-1,-5)),

	/* File Category: AUDIO */	OGG			(new String[] { "ogg" },				null, JcFileCategory.AUDIO,		new BSD("OggS")),

	/* File Category: AUDIO */	WAV			(new String[] { "wav" },				null, JcFileCategory.AUDIO,		new BSD("RIFF")),

	/* MESSY */					WMA			(new String[] { "" },					null, JcFileCategory.AUDIO,		new BSD(1,59,2,59,3,59,4,59,5,59,6,59),
																													new BSD(48,38,-78,117,-114,102)),

	/**
	 * Its three detectors get identical arguments, so a buffer that fails the first also fails the
	 * other two.
	 */
	M4A							(new String[] { "" },					null, JcFileCategory.AUDIO,		new BMD("", 32),
																													new BMD("", 32),
																													new BMD("", 32)),

	/* File Category: AUDIO */	AMR			(new String[] { "" },					null, JcFileCategory.AUDIO,		new BSD("")),

	/* File Category: AUDIO */	MID			(new String[] { "mid" },				null, JcFileCategory.AUDIO,		new BSD("")),
	//----------------------------------------
	/* File Category: VIDEO */	AVI			(new String[] { "avi" },				null, JcFileCategory.VIDEO,		new BSD("RIFF")),

	/*  MESSY */				MPG			(new String[] { "", "mpeg" },			null, JcFileCategory.VIDEO,		new BSD(""),
																													new BSD(0,0,1,-70,33,0)),

	/*  MESSY */				MP4			(new String[] { "" },					null, JcFileCategory.VIDEO,		new BMD("ftypmp42",	20),
																													new BMD("ftypisom",	20),
																													new BMD("",			20),
																													new BMD("",			20),
																													new BMD("",			20)),

	/* File Category: VIDEO */	FLV			(new String[] { "" },					null, JcFileCategory.VIDEO,		new BSD("")),

	/* MESSY */					WMV			(new String[] { "" },					null, JcFileCategory.VIDEO,		new BSD(""),
																													new BSD(48,38,-78,-114,102),
																													new BSD(48,38,-78,117,-114,102)),

	/**
	 * A single long signature detector, so a file is recognised as MOV only if its first bytes
	 * match it.
	 */
	MOV							(new String[] { "" },					null, JcFileCategory.VIDEO,		new BSD(0,0,0,20,112,110,111,116,-67,90,-63,-128,0,0,80,73,67,84,0)),
	//----------------------------------------
	/* File Category: ARCHIVE */BZIP2		(new String[] { "" },					null, JcFileCategory.ARCHIVE,	new BSD(66,90,104,57,49,65,89,38,83,89)),

	/* File Category: ARCHIVE */	ZIP		(new String[] { "zip" },				null, JcFileCategory.ARCHIVE,	new BSD("")),

	/* File Category: ARCHIVE */	SEVENZIP	(new String[] { "" },				null, JcFileCategory.ARCHIVE,	new BSD("")),

	/* File Category: ARCHIVE */	TAR		(new String[] { "" },					null, JcFileCategory.ARCHIVE),

	/* MESSY */					GZ			(new String[] { "", "" },				null, JcFileCategory.ARCHIVE,	new BSD(31,-117,8,8),
																													new BSD("")),

	/* File Category: ARCHIVE */	IMG		(new String[] { "img" },				null, JcFileCategory.ARCHIVE),

	/* MESSY */					MYSQLDUMP	(new String[] { "sql" },				null, JcFileCategory.ARCHIVE,	new BMD("MySQL dump", 32)),

	/* File Category: ARCHIVE */	RAR		(new String[] { "" },					null, JcFileCategory.ARCHIVE,	new BSD("")),

	/* File Category: ARCHIVE */	XZ		(new String[] { "" },					null, JcFileCategory.ARCHIVE),

	/**
	 * The second argument, 128, is given to this detector. Its getNeededByteRange result feeds
	 * sLoadBytes through the constructor.
	 */
	MDB							(new String[] { "" },					null, JcFileCategory.ARCHIVE,	new BMD("Standard Jet DB", 128)),
	//----------------------------------------
	/* File Category: EXECUTABLE */EXE		(new String[] { "" },					null, JcFileCategory.EXECUTABLE,	new BSD("")),

	/* MESSY */					COM			(new String[] { "" },					null, JcFileCategory.EXECUTABLE,	new BSD(new int[] {-23})),
																													//MZ ... "This used to be Dos" ... "PE"

	/* File Category: EXECUTABLE */	JAR		(new String[] { "jar" },				null, JcFileCategory.EXECUTABLE,	new BSD("")),

	/* File Category: EXECUTABLE */	BAT		(new String[] { "" },					null, JcFileCategory.EXECUTABLE),

	/* File Category: EXECUTABLE */	CMD		(new String[] { "cmd" },				null, JcFileCategory.EXECUTABLE),

	/* File Category: EXECUTABLE */ ELF		(new String[] { "" },					null, JcFileCategory.EXECUTABLE,	new BSD(127,69,76,70)),

	/* MESSY */					MSI			(new String[] { "" },					null, JcFileCategory.EXECUTABLE,	new BSD(-48,-49,17,-32,-95,-79,26,-31,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,62,0,3,0,-2,-1)),
	//----------------------------------------
	/* File Category: PLAINTEXT */	TXT		(new String[] { "txt" },				null, JcFileCategory.PLAINTEXT),

	/* MESSY */					HTML		(new String[] { "", "html" },			null, JcFileCategory.PLAINTEXT,	new StrD("<html",	256),
																													new StrD("<font",	256),
																													new StrD("<table",	256),
																													new StrD("<body",	256)),

	/* MESSY */					CSS			(new String[] { "css" },				null, JcFileCategory.PLAINTEXT,	new StrD("margin:",		256),
																													new StrD("padding",		256),
																													new StrD("decoration",	256)),

	/* MESSY */					XML			(new String[] { "xml" },				null, JcFileCategory.PLAINTEXT,	new StrD("xml", 256)),

	/* File Category: PLAINTEXT */	INI		(new String[] { "ini" },				null, JcFileCategory.PLAINTEXT),

	/* File Category: PLAINTEXT */	VBP		(new String[] { "" },					null, JcFileCategory.PLAINTEXT),
	/**
	 * VCF and most of the constants that follow pass no detectors, so isPoorlyDefined() is true
	 * for them. getFileType_byContent never returns them, and the category checks report DEFAULT
	 * for them.
	 */
	VCF				(new String[] { "" },					null, JcFileCategory.PLAINTEXT),
	LOG				(new String[] { "log" },				null, JcFileCategory.PLAINTEXT),
	HTPASSWD		(new String[] { "htpasswd" },			null, JcFileCategory.PLAINTEXT),
	INF				(new String[] { "" },					null, JcFileCategory.PLAINTEXT),
	/**
	 * PLS passes 3 as the second argument, a much smaller value than the 128 or 256 used by most
	 * text types.
	 */
	PLS				(new String[] { "" },					null, JcFileCategory.PLAINTEXT,	new BMDT("[playlist]", 3)),

	/**
	 * CLS, CTL, FRM and BAS are told apart only by the text given to their detectors. A buffer
	 * that matches several of them resolves to whichever comes first in the scanned array.
	 */
	CLS				(new String[] { "" },					null, JcFileCategory.PLAINTEXT,	new BMD("CLASS", 128)),

	/* File Category: PLAINTEXT */	CTL		(new String[] { "" },					null, JcFileCategory.PLAINTEXT,	new BMD("VB.UserControl", 128)),
	/**
	 * FRM's detector text differs from CTL's, so the two never share a match through identical
	 * arguments.
	 */
	FRM				(new String[] { "" },					null, JcFileCategory.PLAINTEXT,	new BMD("VB.Form", 128)),
	/**
	 * FRX has no detectors and can only be reached through an extension lookup. Its extension
	 * entry is empty, which never matches, so no extension lookup returns it either.
	 */
	FRX				(new String[] { "" },					null, JcFileCategory.PLAINTEXT),
	/**
	 * BAS is declared after CLS, CTL and FRM, so a file matching more than one of these resolves
	 * to the earlier constant in a full values() scan.
	 */
	BAS				(new String[] { "" },					null, JcFileCategory.PLAINTEXT,	new BMD("Attribute VB_Name", 128)),
	/**
	 * EML matches if any one of its three header texts is found, because doesContenMatch stops at
	 * the first detector that returns true.
	 */
	EML				(new String[] { "" },					null, JcFileCategory.PLAINTEXT,	new BMD("Return-Path:",		256),
																									new BMD("Delivered-To:",	256),
																									new BMD("Received",			256)),
	/**
	 * CSV is recognised only by the "csv" extension; it has no detectors.
	 */
	CSV				(new String[] { "csv" },				null, JcFileCategory.PLAINTEXT),
	JAVA			(new String[] { "java" },				null, JcFileCategory.PLAINTEXT,	new StrDT("package"	, 256), //aggressiv
																									new StrDT("import"	, 256), //aggressiv
																									new StrDT("class"	, 256), //aggressiv
																									new StrDT("interface", 256), //aggressiv
																									new StrDT("enum"	, 256), //aggressiv
																									new StrDT("/**"		, 256), //aggressiv
																									new StrDT("// "		, 256)  //aggressiv
	),
	/**
	 * CS is reached by content only when none of JAVA's detectors, including the shared ones,
	 * matches first.
	 */
	CS				(new String[] { "" },					null, JcFileCategory.PLAINTEXT,	new StrDT("using"	, 256), //aggressiv
																									new StrDT("class"	, 256), //aggressiv
																									new StrDT("#region"	, 256), //aggressiv
																									new StrDT("/**"		, 256), //aggressiv
																									new StrDT("// "		, 256)  //aggressiv
	),
	/**
	 * CPP comes after both JAVA and CS, so only its "#include" entry can win for a file that also
	 * contains "class" or a comment opener.
	 */
	CPP				(new String[] { "" },					null, JcFileCategory.PLAINTEXT,	new StrDT("#include", 256), //aggressiv
																									new StrDT("class"	, 256), //aggressiv
																									new StrDT("/**"		, 256), //aggressiv
																									new StrDT("// "		, 256)  //aggressiv
	),
	/**
	 * DEP and the other detector-less text types below stay out of every content result. They
	 * count only toward DEFAULT states.
	 */
	DEP				(new String[] { "" },					null, JcFileCategory.PLAINTEXT),
	/**
	 * Any buffer that JSON's single "{" detector accepts is reported as JSON unless an earlier
	 * constant already matched.
	 */
	JSON			(new String[] { "json" },				null, JcFileCategory.PLAINTEXT,	new BMD("{", 3)),
	/**
	 * No detectors, and the only extension entry is empty, so no lookup by name or content returns
	 * VBW.
	 */
	VBW				(new String[] { "" },					null, JcFileCategory.PLAINTEXT),
	/**
	 * CFG and CONF are reachable only through their extensions "cfg" and "conf".
	 */
	CFG				(new String[] { "cfg" },				null, JcFileCategory.PLAINTEXT),
	/**
	 * An extension of "conf~" does not match this entry; main lists that spelling separately among
	 * its ignored extensions.
	 */
	CONF			(new String[] { "conf" },				null, JcFileCategory.PLAINTEXT),
	/**
	 * ASC, PUB, PPK and MD5 have only empty extension entries and no detectors. No lookup returns
	 * them.
	 */
	ASC 			(new String[] { "" },					null, JcFileCategory.PLAINTEXT),
	/**
	 * PUB has no detectors, so isPoorlyDefined() is true; main adds its extensions to the ignore
	 * list for that reason.
	 */
	PUB 			(new String[] { "" },					null, JcFileCategory.PLAINTEXT),
	/**
	 * PRIV is found only when the lowercased extension equals "priv".
	 */
	PRIV 			(new String[] { "priv" },				null, JcFileCategory.PLAINTEXT),
	/**
	 * PPK, like ASC and PUB, contributes nothing to sLoadBytes because it passes no detectors.
	 */
	PPK 			(new String[] { "" },					null, JcFileCategory.PLAINTEXT),
	/**
	 * MD5 is a text type without detectors; the category helpers report it as DEFAULT.
	 */
	MD5				(new String[] { "" },					null, JcFileCategory.PLAINTEXT),
	/**
	 * JPX is placed in PLAINTEXT and has no detectors.
	 */
	JPX				(new String[] { "" },					null, JcFileCategory.PLAINTEXT),
	/**
	 * URL can be found both by the "url" extension and by its detector text, so getFileType can
	 * confirm the extension by content.
	 */
	URL				(new String[] { "url" },				null, JcFileCategory.PLAINTEXT,	new BMD("[InternetShortcut]", 256)),
	/**
	 * MS is the last PLAINTEXT constant and has neither a usable extension nor a detector.
	 */
	MS				(new String[] { "" },					null, JcFileCategory.PLAINTEXT),
	//----------------------------------------
	/* File Category: DOCUMENT */ PDF		(new String[] { "pdf" },				null, JcFileCategory.DOCUMENT,	new BMD("PDF", 32)),

	/* File Category: DOCUMENT */ SDA		(new String[] { "" },					null, JcFileCategory.DOCUMENT,	new BSD(-48,-49,17,-32,-95,-79,26,-31)),

	/* File Category: DOCUMENT */ RTF		(new String[] { "" },					null, JcFileCategory.DOCUMENT,	new BMD("", 128)),

	/* File Category: DOCUMENT */PCAP		(new String[] { "pcap" },				null, JcFileCategory.DOCUMENT,	new BSD(-44,-61,-78,-95,2,0,4,0)),
	//----------------------------------------
	/* File Category: BINARY */	BIN			(new String[] { "bin" },				null, JcFileCategory.BINARY),

	/* File Category: BINARY */	THREEGP		(new String[] { "" },					null, JcFileCategory.BINARY,	new StrD("", 128)),

	/* File Category: BINARY */	LINK		(new String[] { "" },					null, JcFileCategory.BINARY,	new BSD(76,0,0,0,1,20,2,0)),

	/* File Category: BINARY */	CLASS		(new String[] { "class" },				null, JcFileCategory.BINARY,	new BSD(-54,-2,-70,-66,0,0,0,50)),

	/* File Category: BINARY */	OCX		(new String[] { "" },					null, JcFileCategory.BINARY),
	/* File Category: BINARY */	DAT		(new String[] { "" },					null, JcFileCategory.BINARY),
	/* File Category: BINARY */	DTA		(new String[] { "" },					null, JcFileCategory.BINARY),
	/* File Category: BINARY */	SQLite	(new String[] { "sqlite" },				null, JcFileCategory.BINARY,	new BSD("SQLite")),
	/* File Category: BINARY */	MIS		(new String[] { "" },					null, JcFileCategory.BINARY),
	/* File Category: BINARY */	RES		(new String[] { "res" },				null, JcFileCategory.BINARY),
	//----------------------------------------
	/* File Category: UNKNOWN */		BAK		(new String[] { "" },				null, JcFileCategory.UNKNOWN),
	/* File Category: UNKNOWN */		SRM		(new String[] { "" },				null, JcFileCategory.UNKNOWN),
	/* File Category: UNKNOWN */		BLEND	(new String[] { "blend" },			null, JcFileCategory.UNKNOWN,	new BSD("BLENDER_")),
	/**
	 * These four font types set their MIME type explicitly and pass no detectors, so only an
	 * extension lookup can return them.
	 */
	EOT				(new String[] { "" },					"application/vnd.ms-fontobject",	JcFileCategory.BINARY),
	/**
	 * TTF repeats UNKNOWN's MIME string, but it has its own BINARY category.
	 */
	TTF				(new String[] { "" },					"application/octet-stream",			JcFileCategory.BINARY),
	/**
	 * WOFF and WOFF2 are found only by the "woff" and "woff2" extensions.
	 */
	WOFF			(new String[] { "woff" },				"font-woff",						JcFileCategory.BINARY),
	/**
	 * The last constant. values() and every scan end here, so a tie can never be resolved in its
	 * favour over an earlier constant.
	 */
	WOFF2			(new String[] { "woff2" },				"font-woff2",						JcFileCategory.BINARY),
	//------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	;//-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------






	/**
	 * Lowercased copies of the constructor's extensions. Empty entries are kept, but the extension
	 * lookup skips them.
	 */
	private final String[] 							mExtensions;
	/**
	 * Null for most constants; only a few pass an explicit MIME string.
	 */
	private final String 							mMimeType;
	/**
	 * The category this constant was passed to through update() during construction.
	 */
	private final JcFileCategory					mCategory;
	/**
	 * The varargs array from the constructor; it has length zero when no detector was given, which
	 * is what isPoorlyDefined() tests.
	 */
	private final JcFileTypeContentDetector[]		mDetectors;

	/**
	 * Byte counts 32, 128 and 256, the same values the constants pass as the second detector
	 * argument.
	 */
	public static final int							SMALL	= 32;
	public static final int							NORMAL	= 128;
	public static final int							LARGE	= 256;



	/**
	 * A null extension throws IllegalArgumentException while the class is initialised. That makes
	 * the whole enum fail to load, so every entry must be non-null. Each constant also raises
	 * sLoadBytes to its detectors' needed range. For example, a constant whose largest
	 * getNeededByteRange is 256 leaves sLoadBytes at least 256 for all later reads.
	 */
	JcEFileType(final String[] pExtensions, final String pMimeType, final JcFileCategory pCategory, final JcFileTypeContentDetector...pDetectors){
		// A fresh array is allocated, so lowercasing does not change the literal passed in.
		mExtensions = new String[pExtensions.length];
		for (int i=0;i<pExtensions.length;i++) {
			if (pExtensions[i]==null) throw new IllegalArgumentException("Extensions must be valid!");
			getExtensions()[i] = pExtensions[i].toLowerCase();
		}
		mMimeType = pMimeType;
		mCategory = pCategory;
		mDetectors = pDetectors;
		// This runs for every constant during enum initialisation. The category-based lookups
		// later read the category's getFileTypes().
		mCategory.update(this);
		for (final JcFileTypeContentDetector d: pDetectors) {
			updateLoadBytes(d.getNeededByteRange());
		}
	}



	/**
	 * Returns the internal array itself. Writing into it changes what getFileType_byExtension
	 * matches for every caller.
	 */
	public String[] getExtensions() {
		return mExtensions;
	}
	public String getMimeType() {
		return mMimeType;
	}
	public JcFileCategory getCategory() {
		return mCategory;
	}



	/**
	 * True exactly when no detectors were passed. Such a type never matches content because
	 * doesContenMatch has nothing to loop over.
	 */
	public boolean isPoorlyDefined() {
		if (mDetectors.length < 1)
			return true;
		return false;
	}
	/**
	 * Any single detector is enough. With zero detectors the loop body never runs and the result
	 * is false.
	 */
	private boolean doesContenMatch(final byte[] pBuf) {
		for (final JcFileTypeContentDetector d: mDetectors) {
			if (d.matchesContent(pBuf)) return true;
		}
		return false;
	}
	//----------------------------------------------|

	// largest byte range any detector needs; this many bytes are read from each file
	private static               int     sLoadBytes;
	/**
	 * This goes through a method because an enum constructor may not refer to a non-constant
	 * static field directly. The field must also stay without an initializer: static initializers
	 * run after the enum constants are built, so an explicit "= 0" would wipe the maximum the
	 * constructors recorded.
	 */
	private static void updateLoadBytes(final int pCheckInRange) {sLoadBytes = Math.max(sLoadBytes, pCheckInRange);}

	//----------------------------------------------|



	/** Checks the file name to determine which file type from the static array given to this method matches.
	 *  This may be wrong if the file has an invalid or no extension
	 *  Use getFileType() to determine the file type by it's content or use this on files you know don't have and extension like "" .gitignore etc.
	 * @param pFile File to check
	 * @return File type that matches the file name
	 */
	public static JcEFileType getFileType_byExtension(final File pFile) {
		// Uses only the name, so directory parts of the path play no role.
		return getFileType_byExtension(pFile.getName());
	}
	public static JcEFileType getFileType_byExtension(final String pFileName) {
		// Scans all constants in declaration order.
		return getFileType_byExtension(pFileName, values());
	}
	public static JcEFileType getFileType_byExtension(final File pFile, final JcEFileType[] pValues) {
		// Passes the whole path string, unlike the single-argument File overload, which passes
		// getName().
		return getFileType_byExtension(pFile.toString(), pValues);
	}
	/**
	 * The lookup is case-insensitive because both sides are lowercase. For example, an extension
	 * of "JPEG" becomes "jpeg", which equals JPG's second entry. It returns null when no non-empty
	 * entry of any candidate equals the extension.
	 */
	public static JcEFileType getFileType_byExtension(final String pFileName, final JcEFileType[] pValues) {
		final String extension = JcUFile.getFileExtension(pFileName).toLowerCase();
		for (final JcEFileType type : pValues) {
			for (final String ext : type.getExtensions()) {
				if (ext.length() > 0 && ext.equals(extension)) // an empty entry matches no file name
					return type;
			}
		}
		// Callers must handle null. Several helpers below turn it into FALSE or DEFAULT.
		return null;
	}
	/** Checks the file content to determine a suitable file type.
	 * @param pFileName Name of the file to check
	 * @return File type that may or may not match the files extension
	 */
	public static JcEFileType getFileType_byContent(final String pFileName) throws IOException {
		// A missing file surfaces as the FileNotFoundException thrown by FileInputStream.
		return getFileType_byContent(new File(pFileName));
	}
	public static JcEFileType getFileType_byContent(final File pFile) throws IOException {
		// Checks every constant in declaration order, so constants with identical detectors, such
		// as WAV and AVI with "RIFF", resolve to the earlier one.
		return getFileType_byContent(pFile, values());
	}
	public static JcEFileType getFileType_byContent(final File pFile, final JcFileCategory pCategory) throws IOException {
		// The candidates are limited to what the category holds.
		final JcEFileType[] options = pCategory.getFileTypes().toArray(new JcEFileType[0]);
		return getFileType_byContent(pFile, options);
	}
	/**
	 * The buffer always has sLoadBytes bytes. A single read fills as much as it returns, and the
	 * rest stays zero. Null entries in pValues are skipped. The first type with a matching
	 * detector is returned, or null if none matches.
	 */
	public static JcEFileType getFileType_byContent(final File pFile, final JcEFileType[] pValues) throws IOException {
		// try-with-resources closes the stream on every return and exception path.
		try (final FileInputStream fis = new FileInputStream(pFile)){
		    final byte[] buf = new byte[sLoadBytes];
		    fis.read(buf);
		    for (final JcEFileType type : pValues) {
		    	if (type != null && type.doesContenMatch(buf))
		    		return type;
			}
	    	// Reached also when pValues is empty or holds only detector-less types.
	    	return null;
		}
	}



	/** Determines the file type based on both: extension and content
	 * @param pFile File to check
	 * @return First file type whose content matches, the type given by the extension being tried first
	 */
	public static JcEFileType getFileType(final File pFile) throws IOException{
		// Uses every constant as the fallback candidate list.
		return getFileType(pFile, values());
	}
	/**
	 * Content decides, but the type named by the extension is tried first. Example: for "x.wav"
	 * with RIFF content, WAV is put at index 0, so WAV is returned even if another RIFF type came
	 * earlier in pValues. If the extension type does not match, the full list follows, and that
	 * type is checked a second time there.
	 */
	public static JcEFileType getFileType(final File pFile, final JcEFileType[] pValues) throws IOException{
		final String extension = JcUFile.getFileExtension(pFile.toString());
		final JcEFileType ext = getFileType_byExtension(pFile, pValues);
		JcEFileType[] options;
		// Only prepends when the extension string passes JcUString.isValid and maps to a known
		// type. Otherwise the plain list order applies.
		if (JcUString.isValid(extension) && ext != null) {
			// The new array is one longer than pValues. arraycopy shifts all of pValues to start
			// at index 1.
			options = new JcEFileType[pValues.length+1];
			options[0] = ext;
			System.arraycopy(pValues, 0, options, 1, pValues.length);
		} else {
			options = pValues;
		}
		try (final FileInputStream fis = new FileInputStream(pFile)){
		    final byte[] buf = new byte[sLoadBytes];
		    fis.read(buf);
		    for (final JcEFileType type : options) {
		    	if (type != null && type.doesContenMatch(buf))
		    		return type;
			}
	    	return null;
		}
	}
	/**
	 * Reads the same sLoadBytes prefix as the other checks. A null pType yields false after the
	 * file has already been opened, so a missing file still throws.
	 */
	public static boolean isFileType_byContent(final File pFile, final JcEFileType pType) throws IOException{
		try (final FileInputStream fis = new FileInputStream(pFile)){
		    final byte[] buf = new byte[sLoadBytes];
		    fis.read(buf);
	    	if (pType != null && pType.doesContenMatch(buf))
	    		return true;
	    	return false;
		}
	}

	/**
	 * Pairs a found item with the tri-state that explains how it matched. Both fields are final
	 * and public, and the two subclasses below fix T.
	 */
	public static class JcFileXXXAnalysisResult <T>{
		public final T           mType;
		public final JcETriState mMatch;

		public JcFileXXXAnalysisResult(final T pType, final JcETriState pMatch) {
			mType = pType;
			mMatch = pMatch;
		}
	}
	public static class JcFileTypeAnalysisResult extends JcFileXXXAnalysisResult<JcEFileType> {
		public JcFileTypeAnalysisResult(final JcEFileType pType, final JcETriState pMatch) { super(pType, pMatch); }
	}
	public static class JcFileCategoryAnalysisResult extends JcFileXXXAnalysisResult<JcFileCategory> {
		public JcFileCategoryAnalysisResult(final JcFileCategory pType, final JcETriState pMatch) { super(pType, pMatch); }
	}


	/** 
	 * 
	 * @param pFile
	 * @param pTypes
	 * @param pStopWhenStateReched the search stops after the first result with this state; FALSE never stops it.
	 * @return a list of all file types whose content matches (TRUE) or which cannot be checked by content (DEFAULT).
	 * @throws IOException 
	 * @throws FileNotFoundException 
	 */
	public static JcArrayList<JcFileTypeAnalysisResult> getMatchingTypes_byContent(final File pFile, final Collection<JcEFileType> pTypes, final JcETriState pStopWhenStateReched) throws FileNotFoundException, IOException {
		final JcArrayList<JcFileTypeAnalysisResult> ret = new JcArrayList<>();
		try (final FileInputStream fis = new FileInputStream(pFile)){
		    final byte[] buf = new byte[sLoadBytes];
		    fis.read(buf);
		    for (final JcEFileType type : pTypes) {
		    	if (type == null)continue;
		    	JcETriState retState = JcETriState.FALSE;
		    	if (type.isPoorlyDefined()) 			retState = JcETriState.DEFAULT;
		    	// This runs after the DEFAULT assignment so that a real match would win. A
		    	// detector-less type cannot reach TRUE here anyway.
		    	if (type.doesContenMatch(buf)) 			retState = JcETriState.TRUE;
		    	if (retState == JcETriState.FALSE) continue;
	    		ret.add(new JcFileTypeAnalysisResult( type, retState));
		    	// The stopping result is still added before breaking, so it is always the last
		    	// element of the list.
		    	if (retState == pStopWhenStateReched)break;
			}
	    	return ret;
		}
	}

	/** 
	 * @param pFile
	 * @param pCategories
	 * @param pStopWhenStateReched the check of a category's file types stops when this state is reached.
	 * @throws IOException 
	 * @throws FileNotFoundException 
	 */
	public static JcArrayList<JcFileCategoryAnalysisResult> getMatchingCategories(final File pFile, final Collection<JcFileCategory> pCategories, final JcETriState pStopWhenStateReched) throws FileNotFoundException, IOException {
		final JcArrayList<JcFileCategoryAnalysisResult> ret = new JcArrayList<>();
		try (final FileInputStream fis = new FileInputStream(pFile)){
		    final byte[] buf = new byte[sLoadBytes];
		    fis.read(buf);
		    for (final JcFileCategory category : pCategories) {
		    	JcETriState retState = JcETriState.FALSE;
				for (final JcEFileType type : category.getFileTypes()) {
			    	// Null entries from the category's list are ignored rather than failing.
			    	if (type == null)continue;
			    	if (type.isPoorlyDefined()) 			retState = JcETriState.DEFAULT;
			    	if (type.doesContenMatch(buf)) 			retState = JcETriState.TRUE;
			    	if (retState == pStopWhenStateReched) break;
				}
		    	// Categories with no matching and no detector-less type are omitted, so the result
		    	// may be shorter than pCategories.
		    	if (retState == JcETriState.FALSE) continue;
	    		ret.add(new JcFileCategoryAnalysisResult(category, retState));
			}
	    	return ret;
		}
	}

	//##############################################

	public static JcETriState isExtensionMatchingContent(final String pFileName) throws IOException {
		return isExtensionMatchingContent(new File(pFileName));
	}
	/**
	 * This reads the file only when the extension names a type that has detectors, and tests the
	 * content against that one type alone. Example: "a.png" checks only PNG's detector and returns
	 * TRUE or FALSE. An unknown extension gives DEFAULT without opening the file.
	 */
	public static JcETriState isExtensionMatchingContent(final File pFile) throws IOException {
		final JcEFileType ext = getFileType_byExtension(pFile);
		if (ext == null) 						return JcETriState.DEFAULT;
		if (ext.isPoorlyDefined()) 				return JcETriState.DEFAULT;
		// With a one-element array, cont is either ext or null.
		final JcEFileType cont = getFileType_byContent(pFile, new JcEFileType[] {ext});
		if (cont == ext)						return JcETriState.TRUE;
		return JcETriState.FALSE;
	}

	//##############################################

	public static JcETriState isExtensionCategoryMatchingContentCategory(final String pFileName) throws IOException {
		return isExtensionCategoryMatchingContentCategory(new File(pFileName));
	}
	/**
	 * This accepts any type from the extension's category. A ".wav" file whose bytes match some
	 * other AUDIO type's detector still yields TRUE, while a match outside the category is never
	 * tried.
	 */
	public static JcETriState isExtensionCategoryMatchingContentCategory(final File pFile) throws IOException {
		final JcEFileType ext = getFileType_byExtension(pFile);
		if (ext == null) 						return JcETriState.DEFAULT;
		if (ext.isPoorlyDefined()) 				return JcETriState.DEFAULT;
		final JcEFileType[] options = ext.getCategory().getFileTypes().toArray(new JcEFileType[0]);
		final JcEFileType cont = getFileType_byContent(pFile, options);
		// The null test covers the case where no type of the category matched.
		if (cont != null && cont.mCategory == ext.mCategory)				return JcETriState.TRUE;
		return JcETriState.FALSE;
	}

	//##############################################

	public static JcETriState isOfCategory_byExtension(final File pFile, final JcFileCategory pCategory) {
		final JcEFileType[] types = pCategory.getFileTypes().toArray(new JcEFileType[0]);
		final JcEFileType ext = getFileType_byExtension(pFile, types);
		if (ext == null) 						return JcETriState.FALSE;
		if (ext.isPoorlyDefined())				return JcETriState.DEFAULT;
		return JcETriState.TRUE;
	}
	/**
	 * The result depends on content alone; the file name plays no part.
	 */
	public static JcETriState isOfCategory_byContent(final File pFile, final JcFileCategory pCategory) throws IOException {
		final JcEFileType[] types = pCategory.getFileTypes().toArray(new JcEFileType[0]);
		final JcEFileType cont = getFileType_byContent(pFile, types);
		if (cont == null) 						return JcETriState.FALSE;
		if (cont.isPoorlyDefined())				return JcETriState.DEFAULT;
		return JcETriState.TRUE;
	}
	/**
	 * The extension must name a type of pCategory before the content is read. After that, a
	 * content match within the category gives TRUE, and anything else gives DEFAULT instead of
	 * FALSE.
	 */
	public static JcETriState isOfCategory(final File pFile, final JcFileCategory pCategory) throws IOException {
		final JcEFileType[] types = pCategory.getFileTypes().toArray(new JcEFileType[0]);
		final JcEFileType ext = getFileType_byExtension(pFile, types);
		if (ext == null) 						return JcETriState.FALSE;
		final JcEFileType cont = getFileType_byContent(pFile, types);
		if (cont != null && !cont.isPoorlyDefined()) 	return JcETriState.TRUE;
		return JcETriState.DEFAULT;
	}

	//##############################################

	public static void main(final String[] args) throws IOException {
		final String[] ignoreExt = new String[] {"004","003","002","cmdline","","bugsense","108","Trashes","webloc","","library","","","0","1","","prefs","nomedia","mabackup",
				"etag","local","conf~","info","","","crypt","obj","","thumbdata3--1967290299","","","gamedir","trashinfo","stackdump","header","index","svnProviderState","crypt8",""
		};

		final ArrayList<String> ignoreExtensions = new ArrayList<>();
		// Lowercased so they compare equal to the lowercased fileExtension below.
		for (final String s : ignoreExt) ignoreExtensions.add(s.toLowerCase());
		for (final JcEFileType t : JcEFileType.values()) {
			// Files of detector-less types can never be matched by content, so their extensions
			// are excluded from the report.
			if (t.isPoorlyDefined()) {
				for (final String ext : t.getExtensions()) {
					ignoreExtensions.add(ext);
				}
			}
		}

		System.out.println("Extensions set up.");
		System.out.println("Doing extensive tests now...");

		final String dirName = "X:\\Data\\Backup";
		final File dir = new File(dirName);
		// The second argument to findInDir is true.
		final JcList<File> files = JcFileFinder.findInDir(dir, true);
		int errorCounter = 0;
		for (final File f : files) {
			final String fileExtension = JcUFile.getFileExtension(f.getName()).toLowerCase();
			if (fileExtension.equals("")) JcUDebug.setNextHaltEnabled();
			final JcEFileType ext = getFileType_byExtension(f);
			// This reads every file, including those that the ignore rules below will skip, so an
			// unreadable file throws out of main.
			final JcEFileType cont = getFileType_byContent(f);
			final boolean extOk = ext != null;
			final boolean contOk = cont != null;

			boolean ignore = false;
			// Each flag is OR-ed in, so any one condition is enough to skip the file. A file
			// recognised by content is never reported.
			ignore |= contOk;
			ignore |= !f.getName().contains(".");
			ignore |= f.length() < 1;
			ignore |= f.toString().endsWith("~");
			ignore |= ignoreExtensions.contains(fileExtension);
			// This tests the extension as returned, before lowercasing; numeric extensions have no
			// case anyway.
			ignore |= JcUString.isNumeric(JcUFile.getFileExtension(f.getName()));
			if (ignore) continue;

			System.out.println("*** File:\t" + ext + "\t" + cont + "\t" + f.getName());

			// The counter rises only for printed files. The 1001st printed line sets it to 1001,
			// which exceeds 1000 and stops the scan.
			errorCounter++;
			if (errorCounter > 1000) {
				System.out.println("MORE TO COME!");
				break;
			}
		}

		System.out.println("All done.");
	}

	/**
	 * Prints up to 200 leading bytes three ways: as characters between @ markers, as signed byte
	 * values, and as tab-separated characters. For an empty file, read returns -1, so every loop
	 * is skipped. Any exception is printed and not rethrown.
	 */
	public static void printFile(final File pFile) {
		try (final FileInputStream fis = new FileInputStream(pFile)){
			final byte[] buf = new byte[200];
			final int in = fis.read(buf);
			System.out.print("\tFILE CONT: @");
			// The bound is the count read, not the buffer length, so zero bytes past the end of
			// the file are never shown.
			for (int i = 0; i < in; i++) System.out.print((char)buf[i]);
			System.out.println("@");

			System.out.print("\tFILE BUF: ");
			for (int i = 0; i < in; i++) System.out.print(buf[i]+"\t");
			System.out.println();
			System.out.print("\tFILE CONT: ");
			for (int i = 0; i < in; i++) System.out.print(""+(char)buf[i]+"\t");
			System.out.println();
		} catch (final Exception e) {e.printStackTrace();}
	}
}
