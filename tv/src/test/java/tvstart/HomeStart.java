package tvstart;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.ApiClientFactory;
import unnamed.ApiPaths;
import unnamed.ApiService;
import unnamed.AppConfigStore;
import unnamed.ChannelManager;
import unnamed.EnvironmentHolder;
import unnamed.RepositoryImpl;
import unnamed.SurveyPreferences;
import unnamed.UserProfileCache;
import vn.brivinia.mytvb2c.data.models.RequestParam;
import vn.brivinia.mytvb2c.model.AccountProfileModel;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;
import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileLoadingActivity;
import vn.brivinia.mytvb2c.views.home.MainActivity;

/**
 * Opens the main screen after the start, the way the profile loading screen does it (its tree
 * file, AccountProfileLoadingActivity, is brought by the profiles' issue): the stored account signs
 * in through the app's own start (splash, controller, authenticate, profiles), then for the chosen
 * profile (the one the start hands to the loading screen, else the account's default) the profile
 * becomes the current one, the config and the channel list load through the app's own code, and
 * MainActivity starts with the profile screen's intent.
 */
public final class HomeStart {
    private HomeStart() {
    }

    /** Signs in with the stored account and opens the main screen (null when the start never got to the profiles). */
    public static Activity open(TvDriver tv, String account, String password) {
        SurveyPreferences.INSTANCE.saveUserInfo(account, password, "", 0);
        tv.start();
        if (!tv.waitFor(() -> tv.top() instanceof AccountProfileActivity || tv.top() instanceof AccountProfileLoadingActivity, 20000)) {
            return null;
        }
        return afterProfiles(tv);
    }

    /** What the profile loading screen does once the start has reached the profiles. */
    public static Activity afterProfiles(TvDriver tv) {
        Activity profiles = tv.top();
        AccountProfileModel.Profile profile = profiles.getIntent().getParcelableExtra("Change_Profile_Obj");
        if (profile == null) {
            for (AccountProfileModel.Profile p : UserProfileCache.INSTANCE.getInstance().getProfiles()) {
                if (profile == null || p.isProfileDefault() == 1) profile = p;
            }
        }
        UserProfileCache.INSTANCE.setCurrentProfile(profile);
        SurveyPreferences.INSTANCE.saveLastProfileId(profile.getProfileId());
        new RepositoryImpl().getConfig().blockingFirst();
        JsonObject channels = ApiClientFactory.INSTANCE
                .create(ApiService.class, EnvironmentHolder.INSTANCE.getBaseApiUrl(), 10, "")
                .post(ApiPaths.INSTANCE.getPathChannelList(), RequestParam.Companion.build())
                .blockingFirst();
        List<vn.privavel.b2c.androidtv.common.model.ContentModel.Data> list = new Gson().fromJson(channels.get("data"),
                new TypeToken<List<vn.privavel.b2c.androidtv.common.model.ContentModel.Data>>() {
                }.getType());
        ChannelManager.INSTANCE.setChannelList(list);
        AppConfigStore.INSTANCE.setConfigHomepageLoaded(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtras(profiles.getIntent());
        intent.setData(profiles.getIntent().getData());
        profiles.finish();
        tv.startActivity(intent);
        tv.run(300);
        return tv.top();
    }

    /** Closes the main screen and opens it again with the same intent (a later start of the home). */
    public static Activity reopen(TvDriver tv) {
        Activity main = tv.top();
        Intent intent = new Intent(main.getIntent());
        main.finish();
        tv.run(300);
        tv.startActivity(intent);
        tv.run(300);
        return tv.top();
    }
}
