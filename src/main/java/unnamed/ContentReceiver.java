/*
 * Inserts received clip content into a TextView's editable text, one clip item after another.
 * Payloads whose source is 2 are handed back unchanged for the caller; all others are consumed,
 * and null is returned.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ContentReceiver {
    public static ContentPayload onReceiveContent(View view, ContentPayload it) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + (Object) it);
        }
        android.view.ContentInfo main = it.data;
        if (main.getSource() == 2) {
            return it;
        }
        ClipData clipData = main.getClip();
        int i = main.getFlags();
        // The view must be a TextView whose text is an Editable, otherwise these casts throw
        // ClassCastException.
        TextView textView = (TextView) view;
        Editable text = (Editable) textView.getText();
        Context textViewContext = textView.getContext();
        boolean internalInsertionActive = false;
        // The first non-null item replaces the current selection, and each later one is appended
        // after a newline at the selection end, so items a, b and c yield a, newline, b, newline,
        // c in place of the selection.
        for (int recordIndex = 0; recordIndex < clipData.getItemCount(); recordIndex++) {
            ClipData.Item record = clipData.getItemAt(recordIndex);
            CharSequence coercedText = (i & 1) != 0
                    ? record.coerceToText(textViewContext)
                    : record.coerceToStyledText(textViewContext);
            // Plain-text insertion drops any styling spans
            if ((i & 1) != 0 && coercedText instanceof Spanned) {
                coercedText = coercedText.toString();
            }
            if (coercedText == null) {
                continue;
            }
            if (internalInsertionActive) {
                int endSelection = Selection.getSelectionEnd(text);
                text.insert(endSelection, "\n");
                text.insert(Selection.getSelectionEnd(text), coercedText);
            } else {
                int selectionStart = Selection.getSelectionStart(text);
                int selectionEnd = Selection.getSelectionEnd(text);
                // Selection ends may be reversed or -1 when there is no selection, so they are
                // ordered and clamped: start 5 and end 2 replace the range 2 to 5, while -1 and -1
                // insert at 0.
                int replaceStart = Math.max(0, Math.min(selectionStart, selectionEnd));
                int replaceEnd = Math.max(0, Math.max(selectionStart, selectionEnd));
                // The cursor goes to the end of the range first, so after replace it sits after
                // the inserted text, where later items are appended.
                Selection.setSelection(text, replaceEnd);
                text.replace(replaceStart, replaceEnd, coercedText);
                internalInsertionActive = true;
            }
        }
        return null;
    }
}
