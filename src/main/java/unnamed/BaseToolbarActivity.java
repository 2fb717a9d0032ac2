/*
 * Base activity that places each subclass screen inside a shared title-bar shell. initContent
 * inflates the shell, inflates the layout given to the constructor into the shell's content
 * container, and makes the shell the content view. Every other method works through
 * toolbarBinding, so it must run after initContent; before that, each access ends in an exception.
 * Subclasses fill the title with setTitle or setTitleRes and the action area with addToolbarViews.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class BaseToolbarActivity extends BindingActivity {
    /**
     * Layout resource of the subclass screen, inflated into the shell's content container.
     */
    public final int layoutResId;
    public ActivityTitleBinding toolbarBinding;

    public BaseToolbarActivity(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public final View getToolbar() {
        ViewBindingBase toolbarBinding = this.toolbarBinding;
        if (toolbarBinding == null) {
            Strings2.throwUninitialized("toolbarBinding");
            throw null;
        }
        View root = toolbarBinding.root;
        root.getClass();
        return root;
    }

    public final void addToolbarViews(View[] views, final FunctionOne block) {
        ActivityTitleBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding == null) {
            Strings2.throwUninitialized("toolbarBinding");
            throw null;
        }
        // Each call replaces the previous set of action views instead of adding to it.
        toolbarBinding.actionContainer.removeAllViews();
        // One listener, built around block, is shared by every view passed in this call.
        final IndexedClickListener clickListener = new IndexedClickListener(9, block);
        for (View view : views) {
            if (view instanceof ImageView) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER);
            }
            if (view.getLayoutParams() == null) {
                // Views without layout params get a 48 dp square, for example 144 px at density
                // 3.0, and lose their padding; views that bring their own params keep their size
                // and padding.
                int dp = (int) (getResources().getDisplayMetrics().density * 48.0F);
                view.setLayoutParams(new LinearLayout.LayoutParams(dp, dp));
                view.setPadding(0, 0, 0, 0);
            }
            // A view can have only one parent, so it is detached first, otherwise addView would
            // throw IllegalStateException; its parent is cast to ViewGroup.
            if (view.getParent() != null) {
                ViewParent parent = view.getParent();
                parent.getClass();
                ((ViewGroup) parent).removeView(view);
            }
            ActivityTitleBinding toolbarBinding2 = this.toolbarBinding;
            if (toolbarBinding2 == null) {
                Strings2.throwUninitialized("toolbarBinding");
                throw null;
            }
            toolbarBinding2.actionContainer.addView(view);
            view.setOnClickListener(clickListener);
        }
    }

    public final void setTitleRes(int titleRes) {
        ActivityTitleBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            toolbarBinding.titleText.setText(getString(titleRes));
        } else {
            Strings2.throwUninitialized("toolbarBinding");
            throw null;
        }
    }

    public final void setTitle(String title) {
        title.getClass();
        ActivityTitleBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            toolbarBinding.titleText.setText(title);
        } else {
            Strings2.throwUninitialized("toolbarBinding");
            throw null;
        }
    }

    @Override
    public void initContent(Bundle bundle) {
        // The shell is inflated without attaching because it becomes the content view itself
        // further down.
        ViewBindingBase inflated = BindingInflater.inflate(getLayoutInflater(), com.briverix.jellyvpn.R.layout.activity_title, null, false);
        inflated.getClass();
        toolbarBinding = (ActivityTitleBinding) inflated;
        LayoutInflater layoutInflater = getLayoutInflater();
        ActivityTitleBinding toolbarBinding = this.toolbarBinding;
        if (toolbarBinding == null) {
            Strings2.throwUninitialized("toolbarBinding");
            throw null;
        }
        // Attaching to contentContainer puts the subclass layout inside the shell, and that
        // binding becomes this.binding for subclasses to use.
        ViewBindingBase b2 = BindingInflater.inflate(layoutInflater, this.layoutResId, toolbarBinding.contentContainer, true);
        b2.getClass();
        this.binding = b2;
        ViewBindingBase toolbarBinding2 = this.toolbarBinding;
        if (toolbarBinding2 == null) {
            Strings2.throwUninitialized("toolbarBinding");
            throw null;
        }
        setContentView(toolbarBinding2.root);
        LocalizedActivity.setInsetsListener(getToolbar(), true);
        ActivityTitleBinding toolbarBinding3 = this.toolbarBinding;
        if (toolbarBinding3 != null) {
            toolbarBinding3.backButton.setOnClickListener(new IndexedClickListener(8, this));
        } else {
            Strings2.throwUninitialized("toolbarBinding");
            throw null;
        }
    }
}
