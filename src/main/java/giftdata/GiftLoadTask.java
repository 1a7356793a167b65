package giftdata;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import app.ads.util.AdsUtils;

/**
 * Downloads the promotion server's gift list, a JSON array of {packageName, title, icon}. The last
 * list fetched that parses is kept in gift_list.json in the given folder and read from there when
 * the server cannot be reached. A list that is read becomes the app's cached gifts
 * (AdsUtils.pendingItems).
 */
public final class GiftLoadTask extends AsyncTask<String, Void, ArrayList> {
    private final File cacheFile;
    private final GiftLoadListener listener;

    public GiftLoadTask(Context context, String folder, GiftLoadListener listener) {
        this.cacheFile = new File(folder, "gift_list.json");
        this.listener = listener;
    }

    @Override
    protected ArrayList doInBackground(String... urls) {
        try {
            String json, downloaded = null;
            try (InputStream in = new URL(urls[0]).openStream()) {
                json = downloaded = read(in);
            } catch (IOException e) {
                try (InputStream in = new FileInputStream(cacheFile)) {
                    json = read(in);
                }
            }
            JSONArray array = new JSONArray(json);
            ArrayList<GiftItem> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                GiftItem item = new GiftItem();
                item.packageName = object.getString("packageName");
                item.title = object.optString("title", item.packageName);
                item.icon = object.optString("icon");
                items.add(item);
            }
            if (downloaded != null) {
                try (FileOutputStream out = new FileOutputStream(cacheFile)) {
                    out.write(downloaded.getBytes("UTF-8"));
                }
            }
            return items;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    @Override
    protected void onPostExecute(ArrayList items) {
        if (items != null) {
            AdsUtils.pendingItems = items;
            AdsUtils.queuedTasks = items;
        }
        listener.onDataLoaded(items);
    }
}
