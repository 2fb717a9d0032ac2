/*
 * Shows the connection's exit IP and state. initContent takes a snapshot of the current connection
 * info into a ValueCell and launches a coroutine with it. lookupJob is tied to the started state:
 * onStart launches it, after cancelling any earlier job, and onStop cancels it.
 */
package com.briverix.jellyvpn.page.tools;

import android.os.Bundle;

import com.briverix.jellyvpn.R;

import unnamed.ActivityCoroutineBlock;
import unnamed.ActivityIpInfoBinding;
import unnamed.ActivityLaunchBlock;
import unnamed.AppComponent;
import unnamed.BaseToolbarActivity;
import unnamed.ConnectionInfo;
import unnamed.ConnectionState;
import unnamed.CoroutineLauncher;
import unnamed.IndexedClickListener;
import unnamed.LaunchedTask;
import unnamed.LifecycleScopes;
import unnamed.TaskHandle;
import unnamed.ValueCell;
import unnamed.IpInfoSnapshot;

public final class IpInfoActivity extends BaseToolbarActivity {
    /**
     * Null until the first onStart. After that it holds the most recently launched job.
     */
    public LaunchedTask lookupJob;
    
    @Override
    public final void onStart() {
        super.onStart();
        // Any earlier job is cancelled before it is replaced, so a restart never leaves two
        // lookups running.
        TaskHandle previousJob = lookupJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        lookupJob = CoroutineLauncher.launch(LifecycleScopes.scopeOf(this), null, null, new ActivityLaunchBlock(this, null, 4), 3);
    }
    
    @Override
    public final void onStop() {
        // Cancelled before super.onStop, so the job stops while the activity is still considered
        // started.
        TaskHandle previousJob = lookupJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        super.onStop();
    }
    
    @Override
    public final void initContent(Bundle bundle) {
        super.initContent(bundle);
        setTitleRes(R.string.tools_ip);
        getToolbar().setBackgroundColor(getColor(R.color.home_page_bg));
        ((ActivityIpInfoBinding) getBinding()).refreshButton.setOnClickListener(new IndexedClickListener(2, this));
        
        // The snapshot pairs the current connection state with the exit IP, read once here, and
        // the cell holding it is passed to the launched block.
        final ValueCell ip = new ValueCell();
        final ConnectionInfo info = AppComponent.Companion.get(this).connectionRepository.connectionInfo.getCurrent();
        final ConnectionState connectionState = info.state;
        ip.value = new IpInfoSnapshot(connectionState, info.exitIp);
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(this), null, null, new ActivityCoroutineBlock(this, ip, null, 10), 3);
    }
    
    public IpInfoActivity() {
        super(R.layout.activity_ip_info);
    }
    
    public static final int defaultIndex = 0;
}
