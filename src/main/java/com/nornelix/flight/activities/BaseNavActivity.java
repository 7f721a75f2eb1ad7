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

import com.a.a.b.c_2;
import com.a.a.b.d_2;
import com.a.a.b.e_2;
import com.flurry.android.FlurryAgent;
import com.nornelix.flight.R;
import com.nornelix.flight.enums.ActivityId;
import com.nornelix.flight.model.viewmodels.LionAppModel;
import com.nornelix.flight.model.viewmodels.MemberModel;
import com.nornelix.flight.model.viewmodels.SearchModel;
import com.nornelix.flight.model.viewmodels.TicketFilterModel;

import java.util.List;

public abstract class BaseNavActivity extends Activity {

    public LinearLayout navLeftLayout;
    public TextView navLeftText,navTitleText;
    public View navView;

    public d_2 imageLoader;

    /**
     * Replaced again in onCreate, so subscriptions made before onCreate bind to a discarded
     * subject.
     */
    public rx.g.a_2<com.c.a.a_2> lifecycleSubject = rx.g.a_2.e();

    public static String searchKeyword = "";
    public static List<TicketFilterModel> ticketFilters;
    public static MemberModel memberModel = new MemberModel();
    public static LionAppModel lionAppModel = new LionAppModel();
    public static SearchModel searchModel = new SearchModel();
    /**
     * Static so it spans all activities; true until the first onRestart after a finish.
     */
    private static Boolean freshSession = true;
    private double resumeTime,pausedTime;
    public static ActivityId currentPage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.getLayoutId());

        // Layouts without the nav bar skip this, and the nav fields stay null, so setNavLeftText
        // would then throw.
        if(findViewById(R.id.uc_nav) != null) {
            navView = findViewById(R.id.uc_nav);
            navTitleText = (TextView)navView.findViewById(R.id.uc_txt_nav);
            navLeftText = (TextView)navView.findViewById(R.id.uc_txt_nav_left);
            navLeftLayout = (LinearLayout)navView.findViewById(R.id.uc_layout_nav_left);

            navTitleText.setText(getTitle().toString());
            // Every nav screen gets the back label and a listener that finishes the activity;
            // subclasses may override the label.
            setNavLeftText("返回");
        }

        imageLoader = d_2.a();
        // The loader is a process-wide singleton; configuring it twice is avoided by checking
        // whether it is already initialised.
        if(!imageLoader.b()) {
            initImageLoader(this);
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A fresh subject per creation, so lifecycle-bound requests only follow this instance.
        lifecycleSubject = rx.g.a_2.e();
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
        // Milliseconds to minutes, e.g. 1,500,000 ms gap gives 25 minutes.
        double  timeGap_Min = ((resumeTime - pausedTime)/1000/60);

        // After more than 20 minutes in the background, drop the member session and go back home
        if(freshSession)
            freshSession = false;
        else
        if (timeGap_Min > 20) {
            memberModel = new MemberModel();

            Intent i = new Intent(getBaseContext(), ActHome.class);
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
    public void finish() {
        super.finish();
        // Resets the flag so the next onRestart in any activity only clears it rather than
        // checking the timeout.
        freshSession = true;
    }

    public void setNavLeftText(String navLeftText){
        this.navLeftText.setText(navLeftText);
        // Reattaches the click listener each call; the listener routes to onNavLeftClick, which
        // subclasses can override.
        this.navLeftLayout.setOnClickListener(BaseNavClickListener.create(this));
    }

    protected abstract int getLayoutId();
    private void initImageLoader(Context context)
    {
        d_2 loader = d_2.a();
        c_2 options = new c_2.a_2()
                .a(true).b(true).a(Bitmap.Config.ARGB_8888).c(false)
                .a();

        e_2 config = new e_2.a_2(context)
                .a(options)
                .a(480, 800)
                .a(new com.a.a.a.b.a.c(32 * 1024))
                .a()
                .a(100)
                .b();

        loader.a(config);
    }

    void onNavLeftClick(View v){
        this.finish();
    }
}
