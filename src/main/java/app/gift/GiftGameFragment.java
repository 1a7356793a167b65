/*
 * Shows the promotion grid and drives its data. onViewCreated builds a spinner drawable and a
 * three-column grid backed by a GiftGameAdapter. Only when the network is available does it load
 * data: it either copies AdsUtils.pendingItems straight into the adapter, or starts a GiftLoadTask
 * and shows the spinner until onDataLoaded hands back the list. The adapter's click action is
 * attached in every case, holding this fragment and the default shared preferences for
 * GiftGameHolder. onDestroy stops the spinner and cancels a load that is still pending.
 */
package app.gift;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import action.GiftClickAction;

import com.fenvaro.compass.qiblafinder.R;

import giftdata.GiftLoadListener;
import giftdata.GiftLoadTask;

import java.util.ArrayList;

import net.fenvaro.android.xmlparser.loading.DoubleCircleBuilder;
import net.fenvaro.android.xmlparser.loading.ZLoadingBuilder;
import net.fenvaro.android.xmlparser.loading.ZLoadingDrawable;

import app.ads.util.AdsUtils;
import app.util.ContextHelper;

public class GiftGameFragment extends Fragment implements GiftLoadListener {

    public GiftLoadTask loadTask;
    public AppCompatImageView loadingView;
    public GiftGameAdapter adapter;
    public ZLoadingDrawable loadingDrawable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(requireContext()).inflate(R.layout.fragment_gift_game, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadingDrawable is created in onViewCreated, so this expects onViewCreated to have run first.
        if (loadingDrawable.isRunning()) {
            loadingDrawable.stop();
        }

        // loadTask is set only when onViewCreated started a load, so it stays null when pending
        // items were used or the device was offline.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_gift_game);
        loadingView = view.findViewById(R.id.iv_gift_loading);
        ZLoadingBuilder loadingBuilder = (new DoubleCircleBuilder(this.requireContext()))
                .setColor(Color.parseColor("#EBEBEB"));
        loadingDrawable = new ZLoadingDrawable(loadingBuilder);
        loadingView.setImageDrawable(loadingDrawable);
        recyclerView.setHasFixedSize(true);
        requireContext();
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(this.adapter = new GiftGameAdapter(this.requireContext()));
        // Offline, neither branch runs: no load starts, the spinner is neither shown nor started
        // here, and the grid stays empty.
        if (ContextHelper.isNetworkAvailable(this.requireActivity().getApplication())) {
            ArrayList itemList = AdsUtils.pendingItems;
            if (itemList == null || itemList.isEmpty()) {
                loadingView.setVisibility(View.VISIBLE);
                loadingDrawable.start();
                Application app = this.requireActivity().getApplication();
                this.loadTask = new GiftLoadTask(app, app.getFilesDir().getPath(), this);
                // The task gets the application, the path of its files directory and this fragment
                // as listener, plus one URL: baseUrl followed by the text "null".
                this.loadTask.execute(new String[]{AdsUtils.baseUrl.concat("null")});
            } else {
                GiftGameAdapter giftAdapter = this.adapter;
                ArrayList items = giftAdapter.items;
                // Clearing first makes this a replacement rather than an append, and
                // notifyDataSetChanged fits because the whole list changed.
                items.clear();
                items.addAll(itemList);
                giftAdapter.notifyDataSetChanged();
            }
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.requireContext());
        this.adapter.clickListener = new GiftClickAction(7, this, prefs);

    }

    @Override
    public void onDataLoaded(ArrayList itemList) {
        // The spinner is hidden and stopped even when itemList is null; a null list leaves the
        // grid's current items in place.
        loadingView.setVisibility(View.GONE);
        loadingDrawable.stop();
        GiftGameAdapter giftAdapter = this.adapter;
        if (itemList != null) {
            ArrayList items = giftAdapter.items;
            items.clear();
            items.addAll(itemList);
            giftAdapter.notifyDataSetChanged();
        }
    }

}
