/*
 * Rating popup. Tapping star n records n and lights stars 1 through n, and close dismisses.
 * Submit, once a star is chosen, sends four or five stars to this app's store page and fewer to
 * the feedback screen, then dismisses.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.briverix.jellyvpn.R;
import com.briverix.jellyvpn.page.setting.FeedbackActivity;

/**
 * Asks for a star rating: four or five stars open the store page, fewer open the feedback form.
 */
public final class RateUsPopup extends PopupDialog {
    /**
     * 0 means no star has been chosen yet; only the star handlers set it, to a value from 1
     * through 5.
     */
    public int stars;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final PopupRateUsBinding binding = (PopupRateUsBinding) BindingInflater.inflate(inflater, R.layout.popup_rate_us, container, false);
        final ImageView[] starViews = {binding.star1, binding.star2, binding.star3, binding.star4, binding.star5};
        for (int i = 0; i < starViews.length; i++) {
            // count is fixed per loop pass, so each listener keeps its own star number; the third
            // star's listener sets stars to 3.
            final int count = i + 1;
            starViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stars = count;
                    for (int j = 0; j < starViews.length; j++) {
                        // For example, count 3 lights indexes 0 to 2 and dims indexes 3 and 4.
                        starViews[j].setImageResource(j < count ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
                    }
                }
            });
        }
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stars == 0) {
                    // Submit does nothing until a star is tapped, and the popup stays open.
                    return;
                }
                Context context = requireContext();
                if (stars >= 4) {
                    // The store URL ends with this app's package name.
                    Closeables.openUrl(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                } else {
                    ActivityNavigator.startActivity(context, FeedbackActivity.class);
                }
                dismiss();
            }
        });
        return binding.root;
    }
}
