/*
 * A launching URI from a TV recommendation is turned into a start of the splash screen. For a
 * playback action, the stored recommendation records are searched by channel id. The matched
 * record's JSON list is then searched by the action's module id, and the found item is wrapped as
 * {"type", "data"} JSON in the "data_recommend" extra. Any other action, or no matching channel,
 * opens the splash screen with no extra. The activity finishes itself after routing.
 */
package vn.brivinia.mytvb2c.recommend;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import unnamed.SurveyPreferences;
import unnamed.DeepLinkHolder;
import unnamed.TvRecommendationUri;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import vn.privavel.b2c.androidtv.common.model.ContentModel;
import vn.brivinia.mytvb2c.data.models.HomepageServiceModel;
import vn.brivinia.mytvb2c.views.splash.SplashScreenActivity;

public class AppLinkActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri uri = getIntent().getData();
        // The action and channel id are only extracted from URIs that have at least one path
        // segment.
        if (uri.getPathSegments().isEmpty()) {
            // Never accept Uri without path segments
            Log.e("AppLinkActivity", "Invalid uri " + uri);
            finish();
            return;
        }

        TvRecommendationUri.Action action = TvRecommendationUri.extractAction(uri);
        if ("playback".equals(action.getAction())) {
            long channelId = TvRecommendationUri.extractChannelId(uri);
            routeRecommendation((TvRecommendationUri.PlaybackAction) action, channelId);
        } else {
            startActivity(new Intent(this, SplashScreenActivity.class));
        }
        // Every path ends here after starting the next activity, so this activity does not stay
        // open behind the splash screen.
        finish();
    }

    public final void openContentDeepLink(String deepPath, String listContent) {
        Type listType = new TypeToken<List<ContentModel.Data>>() {
        }.getType();
        // listContent is a JSON array of content items. The first item whose content id equals
        // deepPath is wrapped as {"type":"content","data":"<item as JSON text>"}, so data holds a
        // JSON string and is encoded twice.
        List<ContentModel.Data> listContentModel = new Gson().fromJson(listContent, listType);
        Gson gson = new Gson();
        JsonObject jo = null;
        for (ContentModel.Data dataContent : listContentModel) {
            if (dataContent.getContentId().equals(deepPath)) {
                jo = new JsonObject();
                jo.addProperty("type", "content");
                jo.addProperty("data", gson.toJson(dataContent));
                break;
            }
        }

        Intent intent = new Intent(this, SplashScreenActivity.class);
        Bundle bundle = new Bundle();
        // With no match the bundle stays empty, and the splash screen starts without a
        // recommendation.
        if (jo != null)
            bundle.putString("data_recommend", gson.toJson(jo));

        intent.putExtras(bundle);
        DeepLinkHolder.INSTANCE.setIntentDeepLink(intent);
        startActivity(intent);
    }

    public final void openServiceDeepLink(String deepPath, String listService) {
        Type listType = new TypeToken<List<HomepageServiceModel>>() {
        }.getType();
        List<HomepageServiceModel> listServiceModel = new Gson().fromJson(listService, listType);
        Gson gson = new Gson();
        JsonObject jo = null;
        for (HomepageServiceModel dataServiceModel : listServiceModel) {
            // Objects.equals also matches when both ids are null, while the content variant calls
            // equals on the item's id.
            if (Objects.equals(dataServiceModel.getId(), deepPath)) {
                jo = new JsonObject();
                jo.addProperty("type", "service");
                jo.addProperty("data", gson.toJson(dataServiceModel));
                break;
            }
        }

        Intent intent = new Intent(this, SplashScreenActivity.class);
        Bundle bundle = new Bundle();
        if (jo != null)
            bundle.putString("data_recommend", gson.toJson(jo));
        intent.putExtras(bundle);
        DeepLinkHolder.INSTANCE.setIntentDeepLink(intent);
        startActivity(intent);
    }

    public final void routeRecommendation(TvRecommendationUri.PlaybackAction action, long channelId) {
        // Each record is read for channel_id, type and data, and the first record whose channel_id
        // equals channelId decides. For example, channelId 5 with {channel_id:5, type:"service",
        // data:"[...]"} opens the service path, and any other type opens the content path. The
        // action's module id is the id searched for in that record's list.
        List<JsonObject> values = SurveyPreferences.INSTANCE.getAllRecommendData();
        for (JsonObject jo : values) {
            if (jo.get("channel_id").getAsLong() == channelId) {
                if (jo.get("type").getAsString().equals("service")) {
                    openServiceDeepLink(action.getModuleId(), jo.get("data").getAsString());
                } else
                    openContentDeepLink(action.getModuleId(), jo.get("data").getAsString());
                return;
            }
        }

        // If a channel was not found, open the splash screen without playing a channel.
        startActivity(new Intent(this, SplashScreenActivity.class));
    }
}
