package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.briverix.jellyvpn.page.setting.AboutUsActivity;

/** A long press on the contact address copies it to the clipboard. */
public final class EmailLongClickListener implements View.OnLongClickListener {
    public final AboutUsActivity activity;

    public EmailLongClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        CharSequence email = ((TextView) view).getText();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("email", email));
        Toast.makeText(activity, email, Toast.LENGTH_SHORT).show();
        return true;
    }
}
