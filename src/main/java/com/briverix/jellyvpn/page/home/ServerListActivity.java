/*
 * Builds the server picker list from the server snapshot held in uiState. initContent wires the
 * adapter and the check button, seeds uiState from the repository's cached snapshot, draws once,
 * and then starts two coroutines in the lifecycle scope. The first of these is kept in collectJob
 * and cancelled before it is replaced. refreshList reads uiState, the node choice stored in
 * preferences and the VPN connection state, and turns them into an "auto" row followed by one row
 * per node. Rows can be picked only while the connection is disconnected or in error.
 */
package com.briverix.jellyvpn.page.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.briverix.jellyvpn.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActionClickListener;
import unnamed.AppEngine;
import unnamed.BaseToolbarActivity;
import unnamed.CollectionExt;
import unnamed.Collections2;
import unnamed.ConnectionState;
import unnamed.CoroutineJob;
import unnamed.Coroutines;
import unnamed.EmptyLists;
import unnamed.Intrinsics;
import unnamed.Job;
import unnamed.Lazy;
import unnamed.LifecycleScopes;
import unnamed.ListOps;
import unnamed.ListUiState;
import unnamed.Lists;
import unnamed.ServerListAdapter;
import unnamed.NodeSelector;
import unnamed.ProgressListBinding;
import unnamed.ServerLabels;
import unnamed.ServerListCollector;
import unnamed.ServerListLazyProvider;
import unnamed.ServerListRefresher;
import unnamed.ServerNode;
import unnamed.ServerRepository;
import unnamed.ServerRowItem;
import unnamed.ServerSnapshot;
import unnamed.Strings2;
import unnamed.SwitchCallback;
import unnamed.TextUtils2;
import unnamed.VpnEngine;

public final class ServerListActivity extends BaseToolbarActivity {
    public final Lazy serverRepositoryLazy = new Lazy(new ServerListLazyProvider(this, 0));
    /**
     * Read as an AppEngine whose controller state decides whether rows can be picked.
     */
    public final Lazy vpnManagerLazy = new Lazy(new ServerListLazyProvider(this, 1));
    /**
     * Read on every refreshList call for the snapshot, the loading and failed flags, and the sets
     * of checking and probe-failed ids.
     */
    public ListUiState uiState = new ListUiState(null, 63);
    /**
     * Row clicks go to a SwitchCallback bound to this activity.
     */
    public final ServerListAdapter adapter = new ServerListAdapter(new SwitchCallback(12, this));
    /**
     * Job of the refresher coroutine, kept so a later initContent call can cancel it before
     * starting a new one.
     */
    public CoroutineJob collectJob;
    public static final int INITIAL_ZERO;
    /** Intent extras: JSON lists of node ids to leave out of, or to limit, a re-check. */
    public static final String INITIAL_EXCLUDED_IDS = "excluded_ids", INITIAL_TARGET_IDS = "target_ids";

    static {
        INITIAL_ZERO = 0;
    }

    public ServerListActivity() {
        super(R.layout.activity_server_list);
    }

    @Override
    public final void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        setTitleRes(R.string.server_list_title);
        getToolbar().setBackgroundColor(getColor(R.color.manual_page_bg));
        ((ProgressListBinding) getBinding()).rvList.setAdapter(adapter);
        ((ProgressListBinding) getBinding()).rvList.setItemAnimator(null);
        ((ProgressListBinding) getBinding()).checkStatusButton.setOnClickListener(new ActionClickListener(5, this));
        // makes sure the repository exists before its cached snapshot is read
        serverRepositoryLazy.getValue();
        uiState = new ListUiState(ServerRepository.cachedSnapshot, 62);
        // Draws the cached snapshot straight away, before either coroutine has produced anything.
        refreshList();
        // Cancels any earlier refresher so only the newest one keeps running.
        Job job = collectJob;
        if (job != null) {
            job.cancel(null);
        }
        collectJob = Coroutines.launch(LifecycleScopes.lifecycleScope(this), null, null, new ServerListRefresher(this, false, null), 3);
        // The job of this second coroutine is not kept, so nothing here cancels it.
        Coroutines.launch(LifecycleScopes.lifecycleScope(this), null, null, new ServerListCollector(this, null, 1), 3);
    }

    public final void refreshList() {
        ServerSnapshot snapshot = uiState.snapshot;
        Collection collection = snapshot != null ? snapshot.nodes : null;
        // A null snapshot and a snapshot with no nodes are both treated as empty.
        boolean isEmpty = collection == null || collection.isEmpty();
        View emptyState = ((ProgressListBinding) getBinding()).emptyState;
        emptyState.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        View emptyProgress = ((ProgressListBinding) getBinding()).emptyProgress;
        // 8 is View.GONE and 0 is View.VISIBLE, so the spinner shows only while the list is empty
        // and still loading.
        int i = 8;
        if (isEmpty && uiState.loading) {
            i = 0;
        }
        emptyProgress.setVisibility(i);
        TextView emptyMessage = ((ProgressListBinding) getBinding()).emptyMessage;
        ListUiState state = uiState;
        // The message follows a fixed order: loading first, then a failed check, then the plain
        // empty text.
        emptyMessage.setText(state.loading ? R.string.server_list_loading : state.updateFailed ? R.string.node_check_failed : R.string.server_list_empty);
        if (isEmpty || snapshot == null) {
            // An empty list also drops the auto row, so only the empty state is visible.
            adapter.submitItems(EmptyLists.INSTANCE);
            return;
        }
        Map latencies = snapshot.latencies;
        List nodes = snapshot.nodes;
        String selectedNodeId = getSharedPreferences("server_selection", Context.MODE_PRIVATE).getString("node_id", null);
        // A blank stored id counts as no choice, and with no choice the auto row is the selected
        // one.
        if (selectedNodeId == null || TextUtils2.isBlank(selectedNodeId)) {
            selectedNodeId = null;
        }
        ConnectionState connectionState = ((AppEngine) vpnManagerLazy.getValue()).controller.stateFlow.getValue().state;
        // Rows can be picked only in the DISCONNECTED or ERROR state, and every other state
        // disables them.
        boolean canSelect = connectionState == ConnectionState.DISCONNECTED || connectionState == ConnectionState.ERROR;
        ArrayList availableNodes = new ArrayList<>();
        Iterator iterator = nodes.iterator();
        while (iterator.hasNext()) {
            Object node = iterator.next();
            if (((ServerNode) node).available) {
                availableNodes.add(node);
            }
        }
        ArrayList availableIds = new ArrayList<>(Collections2.sizeOrDefault(availableNodes, 10));
        for (Object node : availableNodes) {
            availableIds.add(((ServerNode) node).id);
        }
        Set availableIdSet = CollectionExt.toSet(availableIds);
        // Keeps only the latencies of available nodes whose probe did not fail, in map order. For
        // example, nodes A (available, 40) and B (unavailable, 90) with no probe failures leave
        // {A=40}.
        Map usableLatencies = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) latencies.entrySet()) {
            String key = (String) entry.getKey();
            if (!uiState.probeFailedIds.contains(key) && availableIdSet.contains(key)) {
                usableLatencies.put(entry.getKey(), entry.getValue());
            }
        }
        // With no usable latency there is no target to name, and the auto summary falls back to
        // the generic text.
        ServerNode selected = usableLatencies.isEmpty() ? null : NodeSelector.select(null, nodes, usableLatencies);
        // Order of the auto summary: checking, then update failed, then the named target, then the
        // generic summary.
        String autoSummary = uiState.loading ? getString(R.string.server_list_auto_checking) : uiState.updateFailed ? getString(R.string.server_row_update_failed) : selected != null ? getString(R.string.server_list_auto_target, ServerLabels.label(selected, this)) : getString(R.string.server_list_auto_summary);
        String autoTitle = getString(R.string.server_list_auto);
        // The auto row has a null id and is selected when no node id is stored. It shows a spinner
        // while loading and uses the error colour after a failed update.
        List items = Lists.arrayListOf(new ServerRowItem[]{new ServerRowItem(null, autoTitle, autoSummary, selectedNodeId == null, canSelect, R.drawable.ic_location_pin, uiState.loading, uiState.updateFailed ? R.color.connection_error : R.color.color_text_second, false)});
        ArrayList rows = new ArrayList<>(Collections2.sizeOrDefault(nodes, 10));
        for (ServerNode node : (List<ServerNode>) nodes) {
            String id = node.id;
            boolean isChecking = uiState.checkingIds.contains(id);
            // Failure styling applies only to available nodes, after either a failed update or a
            // failed probe of that node.
            boolean isFailed = node.available && (uiState.updateFailed || uiState.probeFailedIds.contains(id));
            // Status order: checking (measuring or updating text), then update failed, then this
            // node's probe failure. Null means none of these applies.
            String status = isChecking ? getString(uiState.measuring ? R.string.server_row_measuring : R.string.server_row_updating) : uiState.updateFailed ? getString(R.string.server_row_update_failed) : uiState.probeFailedIds.contains(id) ? getString(R.string.server_row_probe_failed) : null;
            Long lateCache = (Long) latencies.get(id);
            String summary;
            // An unavailable node shows why: "full", "maintenance", or else a generic unavailable
            // text. This wins over any check status.
            if (!node.available) {
                String nodeStatus = node.status;
                summary = getString(nodeStatus.equals("full") ? R.string.node_full : nodeStatus.equals("maintenance") ? R.string.node_maintenance : R.string.node_unavailable);
            } else if (status != null) {
                // With a status and a cached latency such as 40, the summary is the status text,
                // then " · ", then the previous-latency string around the formatted 40. With no
                // cached value it is the status alone.
                summary = status.concat(lateCache != null ? Strings2.concat(" \u00b7 ", getString(R.string.server_row_previous, getString(R.string.server_latency, Long.valueOf(lateCache.longValue())))) : "");
            } else if (lateCache != null) {
                summary = getString(R.string.server_latency, lateCache);
            } else {
                summary = getString(R.string.server_latency_unknown);
            }
            String label = ServerLabels.label(node, this);
            boolean isSelected = Intrinsics.areEqual(selectedNodeId, id);
            String countryCode = ServerLabels.countryCode(node);
            // A row is enabled only if picking is allowed and the node is available. SG and US get
            // flags and other codes get the pin. The last argument marks unavailable nodes.
            rows.add(new ServerRowItem(node.id, label, summary, isSelected, canSelect && node.available, Intrinsics.areEqual(countryCode, "SG") ? R.drawable.flag_sg : Intrinsics.areEqual(countryCode, "US") ? R.drawable.flag_us : R.drawable.ic_location_pin, isChecking, isFailed ? R.color.connection_error : isChecking ? R.color.color_main : R.color.color_text_second, !node.available));
        }
        // Node rows go after the auto row, so the auto entry stays first.
        ListOps.addAll(items, rows);
        adapter.submitItems(items);
    }

    /** Redraws the rows, so a refused pick shows the stored choice again. */
    public final void refreshSelection() {
        refreshList();
    }
}
