package jc.lib.lang.string;

import java.util.ArrayList;
import java.util.HashMap;

import jc.lib.collection.array.JcAutoArray;

/**UStringTable reads a string in a table format and generates the corresponding array structure
 * */
public class JcUStringTable {
	
	/**
	 * Callers must pass this exact instance. formatAsTable2 compares it with ==, so another empty
	 * string, even an equal one, is split as an ordinary line.
	 */
	public static final String TITLE_SEPARATOR_LINE = new String();
	/**
	 * Marks separator rows by identity. Separator rows are skipped when measuring widths and are
	 * drawn as dashes.
	 */
	private static final String[] TITLE_SEPARATOR_LINE_INTERNAL = new String[0];
	
	public static final String NBSP			= "";
	
	
	
	/**Autodetects rows and columns for a table.
	 * Columns must be separated by at least one empty space
	 * The table must not contain empty colums (created by spaces) that are part of a single word
	 * */
	public static String[][] readTable(String[] pLines, int pMinLine) {
		int 	longestLine = 0;
		for (int i=pMinLine; i<pLines.length; i++) {
			String 	line 	= pLines[i];
			int 	len 	= line.length();
			if (len > longestLine) longestLine = len;
		}		
		// True means this column is blank in every line from pMinLine on. Positions past a shorter
		// line's end count as blank for that line.
		boolean[] zeroToValSkip = new boolean[longestLine];
		{//initialize with valid values
			for (int i=0; i<zeroToValSkip.length; i++){
				zeroToValSkip[i] = true;
			}
		}
		{//collect free lines
			for (int li=pMinLine; li<pLines.length; li++) {
				String 	line 	= pLines[li];
				char[] 	chars 	= line.toCharArray();
				for (int i=0; i<chars.length; i++) {
					char c = chars[i];
					if (c != ' ')   zeroToValSkip[i] = false;
				}
			}
		}	
		{//remove double idividual lines (thease are part of a word)
			for (int i=0; i<zeroToValSkip.length-1; i++) {
				if (zeroToValSkip[i] && zeroToValSkip[i+1]) {
					zeroToValSkip[i] = false;
				}
			}
		}
		
		int countColSeparators = 0;
		for (boolean isSkip : zeroToValSkip) if (isSkip) countColSeparators++;
		// The cut positions are 0, then each separator, then longestLine. Column j is the span
		// from sepPos[j] to sepPos[j+1].
		int[] sepPos = new int[countColSeparators+2];
		int sepPosIndex=0;
		sepPos[sepPosIndex++] 	= 0;
		for (int i=0; i<zeroToValSkip.length; i++) {
			if (zeroToValSkip[i]) {
				sepPos[sepPosIndex++] = i;	
			}
		}
		sepPos[sepPosIndex++] 	= longestLine;
		
		// pMinLine must not exceed pLines.length, or the row count is negative. Example: "ab  cd"
		// and "x   y" give the rows {"ab","cd"} and {"x","y"}.
		String[][] 	 ret = new String[pLines.length-pMinLine][sepPos.length-1];
		for (int i=pMinLine; i<pLines.length; i++) {
			String 	line = pLines[i];
			System.out.println("\t table line "+i+": "+line);
			int 	retIndex = i-pMinLine;
			
			String[] retLine = ret[retIndex];
			for (int j=0; j<sepPos.length-1; j++) {
				// Clamping to the line length lets short lines yield empty cells instead of
				// throwing.
				int from  = Math.min(line.length(), sepPos[j]);
				int to = Math.min(line.length(), sepPos[j+1]);
				String s = line.substring(from, to);
				retLine[j] = s.trim();
			}		
		}
		return ret;
	}

	/**Removes duplicated space characters
	 * E.g.: "[" -> "["
	 * 		 "     " -> " "
	 * */
	public static String removeSpaces(String pText) {
		System.out.println("NetStat.removeSpaces()");
		
		char[] chars 		= pText.toCharArray();
		char[] out 			= new char[chars.length];
		int 	 outIndex 		= 0;
		boolean  isSpace 	= false;
		
		// Only ' ' runs are collapsed; tabs and other whitespace are kept. The output is never
		// longer than the input, so out cannot overflow.
		for (char c : chars) {
			if (c == ' ') {
				if (!isSpace) {
					out[outIndex++] = c;
				}
			} else {
				out[outIndex++] = c;
			}
			isSpace = (c==' ');
		}
		
		return new String(out, 0, outIndex);
	}
	
	public static HashMap<String, Integer> createHeaderIndicesMap( String[] pLine) {
		HashMap<String, Integer> ret = new HashMap<>();
		for (int i=0; i<pLine.length; i++) {
			String part = pLine[i];
			// For duplicate header names the last index wins.
			ret.put(part, i);
		}		
		return ret;
	}

	/**Formats displays all words of pString in a table. Columns are separated by tab "\t". Rows by newlines "\n"*/
	public static String formatAsTable(String pString, boolean pAddBorder) {
		ArrayList<String[]> 	 words = new ArrayList<>();
		for (String line : JcUString.toLines(pString)) {
			// String.split drops trailing empty strings, so rows ending in tabs have fewer cells.
			String[] w = line.split("\t");
			words.add(w);
		}
		return formatAsTable(words, pAddBorder);
	}

	public static String formatAsTable2(Iterable<String> pLines, boolean pAddBorder) {
		ArrayList<String[]> 	 lines = new ArrayList<>();
		for (String line : pLines) {
			if (line == TITLE_SEPARATOR_LINE) {
				lines.add(TITLE_SEPARATOR_LINE_INTERNAL);
			} else {
				String[] words = line.split("\t");
				lines.add(words);
			}
		}
		if (lines.size()<1) return ""; //nothing to show
		return formatAsTable(lines, pAddBorder);
	}

	/**Formats a 2d collection to align height and coloumns*/	
	public static String formatAsTable(Iterable<String[]> pLines, boolean pAddBorder) {
		// Each column's width is the longest cell in that column. This relies on getSafe yielding
		// the default 0 for columns not yet seen.
		JcAutoArray<Integer> wordLengths = new JcAutoArray<Integer>(0);
		wordLengths.setDefaultSafeReturnValue(0);
		
		for (String[] line : pLines) {
			if (line == TITLE_SEPARATOR_LINE_INTERNAL) continue;
			for (int i=0; i<line.length; i++) {
				String word    = line[i];
				int    wordLen = word.length();
				if (wordLengths.getSafe(i) < wordLen) wordLengths.set(i, wordLen);
			}
		}
		
		StringBuilder sb = new StringBuilder();
		String vborder = pAddBorder ? "|" : "";
		// pLines is iterated a second time here, so it must be re-iterable. Example: with a
		// border, {"a","bb"} and {"ccc"} give "|a  |bb|" and "|ccc|  |".
		for (String[] line : pLines) {
			if (line == TITLE_SEPARATOR_LINE_INTERNAL) {
				for (int i=0; i<=wordLengths.getMaxIndex(); i++) {
					String   padding = createEmptyString("-", wordLengths.getSafe(i));
					sb.append(vborder+padding);
				}
			} else {
				for (int i=0; i<=wordLengths.getMaxIndex(); i++) {
					String   word    	= i<line.length ? line[i] : "";
					int      wordLen 	= wordLengths.getSafe(i);
					int      missing 	= wordLen - word.length();
					String   padding 	= createEmptyString(" ", missing);
					sb.append(vborder+word+padding);
				}
			}
			sb.append(vborder+"\n");
		}
		return sb.toString();
	}
	
	public static interface IWordResolver<T> {
		public String toString(T pItem);
	}

	/**Formats a collection to align height and coloumns*/	
	public static <T> String formatAsTable (Iterable<T> pItems, IWordResolver<T> pItemToStringResolver, boolean pAddBorder) {
		ArrayList<String> lines = new ArrayList<>();
		for (T t : pItems) {
			String line = pItemToStringResolver.toString(t);
			lines.add(line);
		}
		return formatAsTable2(lines, pAddBorder);
	}
	
	private static String createEmptyString(String pChar, int pCount) {
		StringBuilder sb = new StringBuilder();
		// A count of zero or less yields an empty string.
		for (int i=0; i<pCount; i++) {
			sb.append(pChar);
		}
		return sb.toString();
	}
	
	
}//END OF CLASS
