/*
 * Holds an editor and start and end offsets into its text, fixed when the part is made. wrap,
 * remove and replaceWith each rebuild the whole text around that span, set it back and select the
 * changed region. The fields are final, so after one edit the offsets still refer to the old text.
 */
package jc.games.penandpaper.dnd.dnd5e.formatter.util.focus;

import jc.games.penandpaper.dnd.dnd5e.formatter.html.Tag;
import jc.lib.gui.panel.editing.JcCTextEditorPanel;
import jc.lib.lang.string.JcUString;

public class ReplaceablePart {
	public final JcCTextEditorPanel mTxt;
	public final int mStart;
	public final int mEnd;

	public ReplaceablePart(JcCTextEditorPanel pTxt, int pStart, int pEnd) {
		this.mTxt = pTxt;
		this.mStart = pStart;
		this.mEnd = pEnd;
	}

	public static ReplaceablePart of(JcCTextEditorPanel pTxt) {
		return new ReplaceablePart(pTxt, pTxt.getSelectionStart(), pTxt.getSelectionEnd());
	}

	@Override
	public String toString() {
		return mTxt.getText().substring(mStart, mEnd);
	}

	/**
	 * Toggles a tag. A span already starting with the open tag and ending with the close tag is
	 * unwrapped; otherwise it is wrapped.
	 */
	public void wrap(Tag pTag) {
		String text = mTxt.getText();
		System.out.println("Line.wrap(" + text.substring(mStart, mEnd) + ")");
		boolean matchesStart = text.substring(mStart, mEnd).startsWith(pTag.getOpenTag());
		boolean matchesEnd = text.substring(mStart, mEnd).endsWith(pTag.getCloseTag());
		if (matchesStart && matchesEnd) {
			String out = "";
			out = out + text.substring(0, mStart);
			out = out + text.substring(mStart + pTag.getOpenTag().length(), mEnd - pTag.getCloseTag().length());
			out = out + text.substring(mEnd);
			mTxt.setText(out);
			mTxt.setSelectionStart(mStart);
			// Example: for "<b>x</b>" with a b tag, 3 plus 4 tag characters are removed, so the
			// end moves back 7.
			mTxt.setSelectionEnd(mEnd - pTag.getOpenTag().length() - pTag.getCloseTag().length());
		} else {
			String oldString = text.substring(mStart, mEnd);
			String oldStringShort = text.substring(mStart, mEnd);
			// When more than a third of the characters are spaces, all spaces are stripped.
			// Example: "a b c" has 2 spaces, which is more than 5/3 = 1, and becomes "abc".
			if (JcUString.countSubstrings(oldStringShort, " ") > oldStringShort.length() / 3)//if more than 1/3rd contains spaces:
				oldStringShort = oldStringShort.replace(" ", "");
			String innerString = pTag.getOpenTag() + oldStringShort + pTag.getCloseTag();
			String out = "";
			out = out + text.substring(0, mStart);
			out = out + innerString;
			out = out + text.substring(mEnd);
			mTxt.setText(out);
			mTxt.setSelectionStart(mStart);
			// The end grows by the tag lengths and shrinks by removed spaces. Example: start 0 and
			// end 5 over "a b c" give 5+3+4+3-5 = 10, the length of "<b>abc</b>".
			mTxt.setSelectionEnd(mEnd + pTag.getOpenTag().length() + pTag.getCloseTag().length() + oldStringShort.length()
					- oldString.length());
		}
	}

	public void remove() {
		String text = mTxt.getText();
		String out = "";
		out = out + text.substring(0, mStart);
		out = out + text.substring(mEnd);
		mTxt.setText(out);
		mTxt.setSelectionStart(mStart);
		// This leaves an empty selection at the old start.
		mTxt.setSelectionEnd(mEnd - (mEnd - mStart));
	}

	public void replaceWith(String pString) {
		String text = mTxt.getText();
		String out = "";
		out = out + text.substring(0, mStart);
		out = out + pString;
		out = out + text.substring(mEnd);
		mTxt.setText(out);
		mTxt.setSelectionStart(mStart);
		// The new selection covers exactly the inserted string, from mStart to mStart plus its
		// length.
		mTxt.setSelectionEnd(mEnd - (mEnd - mStart) + pString.length());
	}
}
