/*
 * Base activity that applies the language chosen in LanguageManager to its context, styles the
 * system bars for night or day mode, logs lifecycle steps under the class's simple name, and hides
 * the keyboard on touches outside text fields. onCreate runs edge-to-edge setup, then the
 * superclass creation and language bookkeeping, then back-callback registration, then the
 * subclass's initContent, then keyboard hiding. Each resume compares the current language with the
 * one recorded at creation.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.briverix.jellyvpn.page.setting.FeedbackActivity;

import java.util.Locale;

public abstract class LocalizedActivity extends CompatActivity
{
	public ViewBindingBase binding;
	public String language;
	public final String tag;
	public final BackCallback backCallback;
	
	public LocalizedActivity()
	{
		BackCallback callback;
		getSavedStateRegistry().registerSavedStateProvider("androidx:appcompat", new CompatStateProvider(this));
		addContextListener(new CompatContextListener(this));
		this.tag = getClass().getSimpleName();
		new ActivityCallback(2, this);
		new ActivityObserver(this);
		callback = new BackCallback(this);
		this.backCallback = callback;
	}
	
	public static void setInsetsListener(View view, boolean enabled)
	{
		view.getClass();
		InsetsListener listener = new InsetsListener(enabled);
		ViewInsets.setInsetsListener(view, listener);
	}
	
	/**
	 * Does nothing when shouldSkipLifecycle is true. Otherwise it clears the back callback's
	 * enabled flag and notifies its listener for one onBackPressed dispatch. The finally block
	 * restores both even if the dispatch throws.
	 */
	public final void commitSafely()
	{
		if(!shouldSkipLifecycle())
		{
			BackCallback callback = this.backCallback;
			callback.enabled = false;
			ActionSupplier listener = callback.enabledChangedListener;
			if(listener != null)
			{
				listener.supply();
			}
			try
			{
				getOnBackPressedDispatcher().onBackPressed();
			}
			finally
			{
				callback.enabled = true;
				ActionSupplier restoredListener = callback.enabledChangedListener;
				if(restoredListener != null)
				{
					restoredListener.supply();
				}
			}
		}
	}
	
	/**
	 * Walks the view tree depth-first. Every view except EditText, ViewGroups included, gets a
	 * KeyboardHideListener that replaces any touch listener it had. A null view is ignored.
	 */
	public final void attachKeyboardHider(View view)
	{
		if(view != null)
		{
			if(!(view instanceof EditText))
			{
				view.setOnTouchListener(new KeyboardHideListener(this, view));
			}
			if((view instanceof ViewGroup))
			{
				ViewGroup group = (ViewGroup)view;
				int childCount = group.getChildCount();
				for(int i = 0; i < childCount; i++)
				{
					View child = group.getChildAt(i);
					attachKeyboardHider(child);
				}
			}
		}
	}
	
	public final void attachBaseContext(Context context)
	{
		context.getClass();
		LanguageManager manager = LanguageManager.INSTANCE;
		Locale locale = new Locale(manager.getLanguage());
		// new Locale("zh-TW") would treat the whole tag as a language code, so these two Chinese
		// variants map to Locale.TAIWAN and Locale.CHINA instead.
		if("zh-TW".equals(manager.getLanguage()))
		{
			locale = Locale.TAIWAN;
		}
		if("zh-CN".equals(manager.getLanguage()))
		{
			locale = Locale.CHINA;
		}
		// Replaces the default locale and the default LocaleList for the whole process, not only
		// this activity.
		Locale.setDefault(locale);
		LocaleList localeList = new LocaleList(new Locale[] { locale});
		
		LocaleList.setDefault(localeList);
		Configuration configuration = context.getResources().getConfiguration();
		configuration.setLocale(locale);
		Context localizedContext = context.createConfigurationContext(configuration);
		localizedContext.getClass();
		super.attachBaseContext(localizedContext);
	}
	
	public final void onCreate(Bundle bundle)
	{
		DarkModeDetector darkStyle = DarkModeDetector.DARK;
		DarkModeDetector lightStyle = DarkModeDetector.LIGHT;
		BarStyle defaultStyleSubset;
		BarStyle statusBarStyle;
		// uiMode masked with 0x30 equals 0x20 in night mode; both style choices test this.
		if((this.getResources().getConfiguration().uiMode & 0x30) == 32)
		{
			statusBarStyle = new BarStyle(Color.TRANSPARENT, Color.TRANSPARENT, 2, darkStyle);
		} else
		{
			statusBarStyle = new BarStyle(Color.TRANSPARENT, Color.TRANSPARENT, 1, lightStyle);
		}
		// The second style uses the page background colour, for both colour arguments at night and
		// for the first only by day.
		if((this.getResources().getConfiguration().uiMode & 0x30) == 32)
		{
			int color = this.getColor(com.briverix.jellyvpn.R.color.page_bg);
			defaultStyleSubset = new BarStyle(color, color, 2, darkStyle);
		} else
		{
			int color = this.getColor(com.briverix.jellyvpn.R.color.page_bg);
			defaultStyleSubset = new BarStyle(color, Color.TRANSPARENT, 1, lightStyle);
		}
		EdgeToEdgeHelper.enable(this, statusBarStyle, defaultStyleSubset);
		// Must come before addCallback and initContent, because it runs the superclass onCreate
		// and records the language that onResume checks.
		initCreate(bundle);
		getOnBackPressedDispatcher().addCallback(this, this.backCallback);
		Log.d(this.tag, "onCreate()");
		initContent(bundle);
		if(shouldAttachKeyboardHider())
		{
			attachKeyboardHider(getWindow().getDecorView());
		}
	}
	
	public void onDestroy()
	{
		destroyQuietly();
		Log.d(tag, "onDestroy()");
	}
	
	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		Log.d(this.tag, "onNewIntent()");
	}
	
	@Override
	public final void onPause()
	{
		super.onPause();
		Log.d(this.tag, "onPause()");
	}
	
	@Override
	public final void onRestart()
	{
		super.onRestart();
		Log.d(this.tag, "onRestart()");
	}
	
	@Override
	public final void onRestoreInstanceState(Bundle bundle)
	{
		bundle.getClass();
		super.onRestoreInstanceState(bundle);
		Log.d(this.tag, "onRestoreInstanceState()");
	}
	
	public void onResume()
	{
		resumeWithLanguageCheck();
		Log.d(this.tag, "onResume()");
	}
	
	public void onSaveInstanceState(Bundle bundle)
	{
		bundle.getClass();
		super.onSaveInstanceState(bundle);
		Log.d(tag, "onSaveInstanceState()");
	}
	
	public void onStart()
	{
		super.onStart();
		Log.d(tag, "onStart()");
	}
	
	public void onStop()
	{
		super.onStop();
		Log.d(tag, "onStop()");
	}
	
	public boolean shouldAttachKeyboardHider()
	{
		if((this instanceof FeedbackActivity))
		{
			return false;
		}
		return true;
	}
	
	public final ViewBindingBase getBinding()
	{
		ViewBindingBase current = this.binding;
		if(current != null)
		{
			return current;
		}
		// throwUninitialized is expected to throw, and throw null keeps the method from returning
		// normally. binding must be assigned before this is called.
		Strings2.throwUninitialized("binding");
		throw null;
	}
	
	/**
	 * Errors from the superclass onCreate are printed, not propagated, so setup continues. The
	 * decor view's layout direction is reset when it differs from the configuration's, as after a
	 * switch to a right-to-left language.
	 */
	public final void initCreate(Bundle bundle)
	{
		try
		{
			super.onCreate(bundle);
		}
		catch(Throwable throwable)
		{
			throwable.printStackTrace();
		}
		LanguageManager manager = LanguageManager.INSTANCE;
		this.language = manager.getLanguage();
		int layoutDirection = getResources().getConfiguration().getLayoutDirection();
		if(layoutDirection != getWindow().getDecorView().getLayoutDirection())
		{
			Window window = getWindow();
			window.getDecorView().setLayoutDirection(layoutDirection);
		}
		
		Log.d("language_tag", "当前语言:".concat(manager.getLanguage()));
	}
	
	public abstract void initContent(Bundle bundle);
	
	/**
	 * Like initCreate, this prints anything the superclass throws and does not propagate it.
	 */
	public final void destroyQuietly()
	{
		try
		{
			super.onDestroy();
		}
		catch(Throwable throwable)
		{
			throwable.printStackTrace();
		}
	}
	
	/**
	 * Hook for subclasses; returning true makes commitSafely a no-op.
	 */
	public boolean shouldSkipLifecycle()
	{
		return false;
	}
	
	public final void resumeWithLanguageCheck()
	{
		try
		{
			super.onResume();
		}
		catch(Throwable throwable)
		{
			throwable.printStackTrace();
		}
		LanguageManager manager = LanguageManager.INSTANCE;
		String savedLanguage = this.language;
		if(savedLanguage != null)
		{
			// language is null only if initCreate never ran, and then no check happens. A change
			// since creation posts ActivityTask 13 on a Handler for the calling thread's looper,
			// so the task runs after this resume returns.
			if(!TextUtils.equals(savedLanguage, manager.getLanguage()))
			{
				new Handler().post(new ActivityTask(13, this));
			}
		}
		
		TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
	}
}
