package unnamed;

import android.widget.Toast;

import com.briverix.jellyvpn.R;
import com.briverix.jellyvpn.page.home.MainActivity;

/** The home screen's side of the reward flow: a full balance is told to the user. */
public final class HomeRewardCallback implements ConsentCallback {
    public final MainActivity activity;

    public HomeRewardCallback(MainActivity activity, Object unused, int kind) {
        this.activity = activity;
    }

    @Override
    public void onCap() {
        Toast.makeText(activity, R.string.reward_balance_cap, Toast.LENGTH_LONG).show();
    }

    @Override
    public void refresh() {
        HomeRewardCoroutineKt.startQuotaSync(activity);
    }
}
