package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class BaseToolbarActivity extends BindingActivity {
    public final int layoutResId;
    public TitleLayoutBinding toolbarBinding;

    public BaseToolbarActivity(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public final View getToolbar() {
        LayoutBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding == null) {
            NullChecks.throwUninitialized("toolbarBinding");
            throw null;
        }
        View root = toolbarBinding.root;
        root.getClass();
        return root;
    }

    public final void addToolbarViews(View[] views, final ViewCallback block) {
        TitleLayoutBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding == null) {
            NullChecks.throwUninitialized("toolbarBinding");
            throw null;
        }
        toolbarBinding.actionContainer.removeAllViews();
        final IndexedClickListener clickListener = new IndexedClickListener(9, block);
        for (View view : views) {
            if (view instanceof ImageView) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER);
            }
            if (view.getLayoutParams() == null) {
                int dp = (int) (getResources().getDisplayMetrics().density * 48.0F);
                view.setLayoutParams(new LinearLayout.LayoutParams(dp, dp));
                view.setPadding(0, 0, 0, 0);
            }
            if (view.getParent() != null) {
                ViewParent parent = view.getParent();
                parent.getClass();
                ((ViewGroup) parent).removeView(view);
            }
            TitleLayoutBinding toolbarBinding2 = this.toolbarBinding;
            if (toolbarBinding2 == null) {
                NullChecks.throwUninitialized("toolbarBinding");
                throw null;
            }
            toolbarBinding2.actionContainer.addView(view);
            view.setOnClickListener(clickListener);
        }
    }

    public final void setTitleRes(int titleRes) {
        TitleLayoutBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            toolbarBinding.titleText.setText(getString(titleRes));
        } else {
            NullChecks.throwUninitialized("toolbarBinding");
            throw null;
        }
    }

    public final void setTitle(String title) {
        title.getClass();
        TitleLayoutBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            toolbarBinding.titleText.setText(title);
        } else {
            NullChecks.throwUninitialized("toolbarBinding");
            throw null;
        }
    }

    @Override
    public void initContent(Bundle bundle) {
        LayoutBinding b = BindingInflater.inflate(getLayoutInflater(), com.briverix.jellyvpn.R.layout.activity_title, null, false);
        b.getClass();
        toolbarBinding = (TitleLayoutBinding) b;
        LayoutInflater layoutInflater = getLayoutInflater();
        TitleLayoutBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding == null) {
            NullChecks.throwUninitialized("toolbarBinding");
            throw null;
        }
        LayoutBinding b2 = BindingInflater.inflate(layoutInflater, this.layoutResId, toolbarBinding.contentContainer, true);
        b2.getClass();
        this.binding = b2;
        LayoutBinding toolbarBinding2 = this.toolbarBinding;
        if (toolbarBinding2 == null) {
            NullChecks.throwUninitialized("toolbarBinding");
            throw null;
        }
        setContentView(toolbarBinding2.root);
        BindingActivity.setInsetsListener(getToolbar(), true);
        TitleLayoutBinding toolbarBinding3 = this.toolbarBinding;
        if (toolbarBinding3 != null) {
            toolbarBinding3.backButton.setOnClickListener(new IndexedClickListener(8, this));
        } else {
            NullChecks.throwUninitialized("toolbarBinding");
            throw null;
        }
    }
}
