/*
 * Abstract base for screens that inflate the subclass layout, wire an optional navigation header
 * whose left button finishes the screen, and lock the screen to portrait. It configures the
 * process-wide ImageLoader once, reports start and stop to Flurry, and emits DESTROY on
 * lifecycleSubject so subclasses can end their Rx work. Static fields hold models that every
 * screen shares. onRestart clears memberModel and returns to ActHome when a screen comes back
 * after more than 20 minutes, using a static freshSession flag that finish() rearms.
 */
package com.nornelix.flight.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.flurry.android.FlurryAgent;
import com.nornelix.flight.R;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.model.viewmodels.LionAppModel;
import com.nornelix.flight.model.viewmodels.MemberModel;
import com.nornelix.flight.model.viewmodels.SearchModel;
import com.nornelix.flight.model.viewmodels.TicketFilterModel;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import rx.subjects.BehaviorSubject;

public abstract class BaseNavActivity extends Activity {

    public LinearLayout navLeftLayout;
    public TextView navLeftText,navTitleText;
    public View navView;

    public ImageLoader imageLoader;

    /**
     * This subject is replaced in onCreate; subscriptions that subclasses bind to it are released
     * when onDestroy pushes DESTROY.
     */
    public BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    public static String airlineIconUrl = "";
    public static List<TicketFilterModel> ticketFilters;
    public static MemberModel memberModel = new MemberModel();
    public static LionAppModel lionAppModel = new LionAppModel();
    public static SearchModel searchModel = new SearchModel();
    /**
     * Static, so every instance shares it: while true, the next onRestart only clears it and skips
     * the timeout check.
     */
    private static Boolean freshSession = true;
    /**
     * Wall-clock milliseconds are stored as doubles so the gap divides into fractional minutes.
     */
    private double resumeTime,pausedTime;
    public static ActivityId currentPage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.getLayoutId());

        // The header is optional; the nav fields are assigned only for layouts containing
        // R.id.uc_nav and stay null otherwise.
        if(findViewById(R.id.uc_nav) != null) {
            navView = findViewById(R.id.uc_nav);
            navTitleText = (TextView)navView.findViewById(R.id.uc_txt_nav);
            navLeftText = (TextView)navView.findViewById(R.id.uc_txt_nav_left);
            navLeftLayout = (LinearLayout)navView.findViewById(R.id.uc_layout_nav_left);

            navTitleText.setText(getTitle().toString());
            setNavLeftText("返回");
        }

        imageLoader = ImageLoader.getInstance();
        // ImageLoader is a singleton, so only the first screen created configures it and later
        // screens reuse that configuration.
        if(!imageLoader.isInited()) {
            initImageLoader(this);
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        lifecycleSubject = BehaviorSubject.create();
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this);
        FlurryAgent.logEvent("Start Activity: Com.NorneLix.FlightTicket.Droid."+getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausedTime = System.currentTimeMillis();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        resumeTime = System.currentTimeMillis();
        // Example: a pause of 1,500,000 ms before the restart gives 1,500,000 / 1000 / 60 = 25
        // minutes, which exceeds 20.
        double  timeGap_Min = ((resumeTime - pausedTime)/1000/60);

        // After more than 20 minutes in the background, drop the member session and go back home
        if(freshSession)
            freshSession = false;
        else
        if (timeGap_Min > 20) {
            // Replacing the static model drops the member data for every screen, not just this
            // one.
            memberModel = new MemberModel();

            Intent i = new Intent(getBaseContext(), ActHome.class);
            // CLEAR_TOP finishes any screens above an existing ActHome in the task so the user
            // lands on it.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onDestroy() {
        // DESTROY is emitted before super.onDestroy, so subscriptions bound until DESTROY stop
        // before the activity is torn down.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // This rearms freshSession, so whichever screen restarts next skips one timeout check.
        freshSession = true;
    }

    /**
     * Precondition: the layout must contain R.id.uc_nav, because these fields are only assigned in
     * onCreate when it does. Each call installs a new listener that finishes this screen.
     */
    public void setNavLeftText(String navLeftText){
        this.navLeftText.setText(navLeftText);
        this.navLeftLayout.setOnClickListener(BaseNavClickListener.create(this));
    }

    protected abstract int getLayoutId();
    private void initImageLoader(Context context)
    {
        ImageLoader loader = ImageLoader.getInstance();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).considerExifParams(false)
                .build();

        // In-memory bitmaps are limited to 480x800 and one size per image, with a
        // frequency-limited memory cache of 32 * 1024 and at most 100 files on disk.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .memoryCacheExtraOptions(480, 800)
                .memoryCache(new UsingFreqLimitedMemoryCache(32 * 1024))
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileCount(100)
                .build();

        loader.init(config);
    }

    /**
     * Package-private so BaseNavClickListener can call it when the header's left button is tapped.
     */
    void onNavLeftClick(View v){
        this.finish();
    }
}
