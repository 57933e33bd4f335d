/*
 * Shows the content entries of one category as swipeable pages and lets the reader mark an entry
 * as a favourite, share its text or rate the app. onCreate reads the category id and starting page
 * from the launching intent, loads that category's rows through DbHelper and hands them to
 * ViewPagerAdapter. The page listener and the menu then keep the title and favourite icon in step
 * with the entry on screen. The list arrayContentData is the shared state: page changes, the
 * favourite toggle and the share action all index it with the pager's current item. Leaving goes
 * through onBackPressed, which may first request an interstitial whose listener finishes the
 * activity.
 */
package com.drasara.ayurvedic.ghareluupchar.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.fafaldo.fabtoolbar.widget.FABToolbarLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.drasara.ayurvedic.ghareluupchar.R;
import com.drasara.ayurvedic.ghareluupchar.adapter.ContentDto;
import com.drasara.ayurvedic.ghareluupchar.adapter.ViewPagerAdapter;
import com.drasara.ayurvedic.ghareluupchar.database.DbHelper;
import com.drasara.ayurvedic.ghareluupchar.utils.PreferenceUtil;

import java.util.List;

/**
 * The three toolbar icons use this class as their click listener, and onClick tells them apart by
 * view id.
 */
public class Description extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = "Description";
    ViewPager viewPager;
    PagerAdapter adapter;
    /**
     * Category id and start page both stay 0 when the intent carries no extras, so the first page
     * of category 0 is shown.
     */
    int mainId=0;
    int position=0;
    /**
     * Null until onCreateOptionsMenu runs, which can come after the first page callbacks, so the
     * page listener checks it before setting an icon.
     */
    MenuItem favMenu;
    /**
     * Rows for mainId in pager order. Indices from viewPager.getCurrentItem() are used on it
     * directly, so it must hold the same entries, in the same order, as the pager shows.
     */
    List<ContentDto> arrayContentData;
    DbHelper db;
    RelativeLayout relativeLayout;
    private View img_share,img_star,img_about;
    private FABToolbarLayout layout;
    private View fab;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private ProgressDialog progress;
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = newInterstitialAd();

        Bundle bundle = getIntent().getExtras();
        if(bundle!=null) {
            // The start page is read under the key "postion", so the sender must use that exact
            // spelling. An absent key makes getInt return 0, which opens the first page.
            position = bundle.getInt("postion");
            mainId=bundle.getInt("mainId");
        }
        relativeLayout=findViewById(R.id.relative_Parent);
        layout = findViewById(R.id.fabtoolbar);

          img_share = findViewById(R.id.img_share);
          img_star = findViewById(R.id.img_star);
          img_about = findViewById(R.id.img_about);

        fab = findViewById(R.id.fab);
        img_share.setOnClickListener(this);
        img_star.setOnClickListener(this);
        img_about.setOnClickListener(this);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout.show();
            }
        });
        // Any touch on the parent layout collapses the toolbar and returns true, so the touch is
        // consumed there.
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                layout.hide();
                return true;
            }
        });

        db = new DbHelper(this);
        db.createDb();

        arrayContentData=db.fetchContentData(mainId);
        viewPager=(ViewPager)findViewById(R.id.pager);
        adapter=new ViewPagerAdapter(this,arrayContentData);
        viewPager.setAdapter(adapter);
        // Jumps to the page the caller asked for. With position 0 the first entry shows.
        viewPager.setCurrentItem(position);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The position parameter shadows the field and is not used. The pager's current
                // item is read instead. The title is set even when favMenu is still null, because
                // the early return comes after setTitle.
                ContentDto selected =arrayContentData.get(viewPager.getCurrentItem());
                setTitle(selected.getTittle());
                if(favMenu==null)
                    return;

                // A stored fav of 0 means not a favourite, and any other value shows the filled
                // icon. The same rule is used in onCreateOptionsMenu and in the toggle.
                if(selected.getFav()==0){
                    favMenu.setIcon(R.drawable.un_favorite);
                }else {
                    favMenu.setIcon(R.drawable.favorite);
                }
                layout.hide();
            }

            @Override
            public void onPageSelected(int position) {
                layout.hide();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        favMenu=menu.findItem(R.id.action_favorite);
        if(arrayContentData!=null){
            // Uses the start position from the intent rather than the current item. After this,
            // the page listener keeps the title and icon up to date as the reader swipes.
            ContentDto selected=arrayContentData.get(position);
            setTitle(selected.getTittle());
            if(favMenu==null)
                return true;

            if(selected.getFav()==0){
                favMenu.setIcon(R.drawable.un_favorite);
            }else {
                favMenu.setIcon(R.drawable.favorite);
            }
        }

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            case android.R.id.home:{
                // Returning true consumes the up action, so it takes the same ad-then-finish path
                // as the back key.
                onBackPressed();
            }return true;
            case R.id.action_favorite:{
                // Toggle: a fav of 0 becomes 1 and the icon turns filled, and any other value
                // becomes 0. The icon is chosen from the old value before the database write.
                ContentDto selected=arrayContentData.get(viewPager.getCurrentItem());
                if(selected.getFav()==0){
                    favMenu.setIcon(R.drawable.favorite);
                    db.makeFavUnfavData(selected.getId(),1);
                }else {
                    favMenu.setIcon(R.drawable.un_favorite);
                    db.makeFavUnfavData(selected.getId(),0);
                }
                // The list is reloaded so the next tap and page callback read the stored flag.
                // Without this, a second tap would still see the old value and write the same
                // state again.
                arrayContentData=db.fetchContentData(mainId);
                adapter=new ViewPagerAdapter(this,arrayContentData);
                adapter.notifyDataSetChanged();


            }break;
        }

        // After a favourite toggle the item also falls through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    private int toPixelUnits(int dipUnit){
        float mDensity= getResources().getDisplayMetrics().density;
        return Math.round(dipUnit*mDensity);
    }
    /**
     * The listener completes the flow started in onBackPressed. A loaded ad is shown at once, and
     * both a failed load and closing the ad finish the activity.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Ad_intertitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                finish();
            }

            @Override
            public void onAdClosed() {

                finish();
            }
        });
        return interstitialAd;
    }
    /**
     * Called only from onBackPressed, so the ad is requested on demand when the reader leaves.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(adRequest);
    }
    private void showInterstitial() {
        // Reached from onAdLoaded, where the ad has loaded. If isLoaded is false, only a toast
        // appears, no listener calls finish, and the activity stays open.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        } else {
Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
        }
    }








    @Override
    public void onBackPressed() {

        // The counter goes up before the request, so it counts requests, not ads seen. Counts 0 to
        // 3 pass and the fifth back press sees 4 and skips the ad. SplashActivity resets the count
        // every 24 hours.
        // The toolbar is collapsed first. A requested ad's listener finishes the activity once the
        // ad closes or fails to load; without a request the activity finishes here.
        layout.hide();
        if (PreferenceUtil.getInstance(getApplicationContext()).getGAdsShown() < 4 ) {
            PreferenceUtil.getInstance(getApplicationContext()).setGAdsShown(PreferenceUtil.getInstance(getApplicationContext()).getGAdsShown() + 1);
            loadInterstitial();
        } else {
            finish();
        }
    }
    private void showprogressbar(){
        // Each call builds a new dialog and overwrites the field, so hideProgressBar can only
        // reach the latest one.
        progress=new ProgressDialog(this);
        progress.setMessage("Please wait......");
        progress.show();
    }
    private void hideProgressBar(){
        if(progress!=null) {
            if (progress != null || progress.isShowing()) {
                progress.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // All three toolbar icons are handled here, and each case collapses the toolbar before
        // acting.
        switch (v.getId()){
            case R.id.img_about:{
                layout.hide();
                Intent i = new Intent(getApplicationContext(), AboutActivity.class);

                startActivity(i);

            }break;
            case R.id.img_share:{
                layout.hide();
                String url="http://play.google.com/store/apps/details?id=" + context.getPackageName();
                Snackbar sn=Snackbar.make(v, "Ayurvedic Gharelu upchar share", Snackbar.LENGTH_SHORT);
                sn.show();
                // Shares the entry on the current page. The subject is its title, and the body is
                // the title, a blank line, then its data text. The store page link goes in a
                // separate "url" extra.
                ContentDto selected=arrayContentData.get(viewPager.getCurrentItem());
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,selected.getTittle());
                sendIntent.putExtra(Intent.EXTRA_TEXT, selected.getTittle()+"\n\n"+selected.getData());
                sendIntent.putExtra("url",url);
                startActivity(Intent.createChooser(sendIntent, "Share Data"));
            }break;
            case R.id.img_star:{
                layout.hide();
                Snackbar sn1=Snackbar.make(v, "Ayurvedic Gharelu upchar rating", Snackbar.LENGTH_LONG);

                sn1.show();
                Custom_rate_app();
            }break;
        }

    }
    private void Custom_rate_app() {
        // A new dialog is built on each star tap and is not kept in a field.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_app_dialog);

        Button btn_rate = dialog.findViewById(R.id.btn_rate);
        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack once the reader leaves
                // it. NEW_DOCUMENT combined with MULTIPLE_TASK opens it in a task of its own.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // No store app installed, fall back to the web page
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }
                // The dialog closes after the store app or the web fallback has been started.
                dialog.dismiss();
            }
        });
        Button btn_no = dialog.findViewById(R.id.btn_no);
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        // show the user rate dialog
        dialog.show();

    }
}
