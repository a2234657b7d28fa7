/*
 * Main list screen for two kinds of checkbox items: type 0 is the to-do list and type 1 is the
 * shopping list, both read through CheckBoxDao and TagDao. In onCreate, applyTheme sets the layout
 * first. Then initViews seeds first-run data, creates the lock-screen notification channel and
 * binds the views; once the ad-free period has passed, it also initializes the ads SDK and loads a
 * banner sized to the screen. Every onResume runs checkPermissions, which restores the last chosen
 * type through selectType, and selectType rebuilds the list and counters in refreshCounts. The
 * static fields currentType and darkMode are state shared with that query and with the permission
 * screens.
 */
package notes.notepad.dailynote.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.ActivityCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b2.TagDao;

import com.google.android.gms.internal.ads.DoubleTapGuard;
import com.google.android.gms.internal.ads.hi;
import com.google.android.gms.internal.ads.jp;
import com.google.android.gms.internal.ads.mi;
import com.google.android.gms.internal.ads.oj;
import com.google.android.gms.internal.ads.r01;
import com.google.android.gms.internal.ads.NoteDatabaseHelper;

import e.BaseActivity;
import e.CheckBoxDao;
import e.SqlStrings;

import e2.AdRequest;
import e2.AdRequestBuilder;
import e2.AdRequestConfiguration;
import e2.AdSize;
import e2.BannerAd;
import e2.BannerAdView;

import java.util.ArrayList;

import l2.AdFlagsRegistry;
import l2.AdInitListener;
import l2.AdInitTask;
import l2.MobileAdsManager;
import l2.RequestConfigTask;

import notes.notepad.dailynote.R;
import notes.notepad.dailynote.lockscreen.ScreenService;
import notes.notepad.dailynote.lockscreen.permission.OverlayPermissionActivity;
import notes.notepad.dailynote.lockscreen.permission.ReadPhoneStatePermissionActivity;
import notes.notepad.dailynote.main.checkbox.AddCheckboxActivity;
import notes.notepad.dailynote.main.quickNote.QuickNoteActivity;
import notes.notepad.dailynote.main.tag.TagActivity;
import notes.notepad.dailynote.ui.MyTextView;

import o2.AdLog;

import o5.Tag;

import p2.AdExecutors;
import p2.AdSettings;

import q5.ConfigChangeCallbacks;

import adapter.NoteItemAdapter;

import j4.StatusBarUtil;

public class MainActivity extends BaseActivity {

    /**
     * Owns the check_box table; refreshCounts runs raw queries directly on its db field.
     */
    public CheckBoxDao dbHelper;
    public TagDao categoryDao;

    /**
     * The list type currently on screen (0 to-do, 1 shopping); selectType sets it and the
     * completed-items query in refreshCounts reads it.
     */
    public static int currentType = 0;

    /**
     * Set by applyTheme and read by selectType and by both permission activities to choose dark
     * layouts; it stays false until a MainActivity has applied its theme in this process.
     */
    public static boolean darkMode;

    /**
     * Gates the three navigation buttons in btnClick; a tap is dropped whenever allowTap returns
     * false.
     */
    public DoubleTapGuard actionGate;

    /**
     * Created in initViews; refreshCounts replaces its items list, and onCreate sets its
     * activityRef after initViews returns.
     */
    public NoteItemAdapter todoAdapter;

    public ImageView imgCountingTodo, imgCountingShopping, imgAddTodo;
    public View lineTodo, lineShopping;
    public MyTextView txtAdd, txtTodoMenu, txtShoppingMenu, txtCountingTodo, txtCountingShopping;

    /**
     * Static entry point that runs the private initViews on the given activity.
     */
    public static void runInitViews(MainActivity activity) {
        activity.initViews();
    }

    /**
     * Relies on the content view already being set by applyTheme, because every findViewById below
     * looks up ids in that layout.
     */
    private void initViews() {
        dbHelper = new CheckBoxDao(this, 20);
        categoryDao = new TagDao(this);
        SharedPreferences sp = getSharedPreferences("SETTING", 0);
        SharedPreferences.Editor editor = sp.edit();
        boolean initSetting = sp.getBoolean("INIT_SETTING", false);
        // Runs once per install: INIT_SETTING is written true here, so later launches skip the
        // seeding below.
        if (!initSetting) {
            // The ad-free window is 1000 * 60 * 60 * 18 = 64,800,000 ms, that is, 18 hours from
            // first launch.
            long endFreeAdsTime = System.currentTimeMillis() + 1000L * 60 * 60 * 18;
            editor.putLong("END_FREE_ADS_TIME", (endFreeAdsTime));
            editor.putBoolean("INIT_SETTING", true);
            editor.apply();

            // Seeds the quick_note table with one row whose content is an empty string.
            SQLiteDatabase quickNoteDb = new NoteDatabaseHelper(this, 0).getWritableDatabase();
            String SQL_QUICK_NOTE = "insert into quick_note(content) values('')";
            quickNoteDb.execSQL(SQL_QUICK_NOTE);
            quickNoteDb.close();

            // Five default tags are added, each named by a localized string resource.
            categoryDao.addTag(getString(R.string.today));
            categoryDao.addTag(getString(R.string.house));
            categoryDao.addTag(getString(R.string.company));
            categoryDao.addTag(getString(R.string.school));
            categoryDao.addTag(getString(R.string.mart));

            // Sample items go to type 0 (four entries) and type 1 (three entries); the third
            // argument is true for two to-do items and one shopping item.
            dbHelper.addItem(0, getString(R.string.homework), false);
            dbHelper.addItem(0, getString(R.string.study), false);
            dbHelper.addItem(0, getString(R.string.running), true);
            dbHelper.addItem(0, getString(R.string.swimming), true);

            dbHelper.addItem(1, getString(R.string.apple), false);
            dbHelper.addItem(1, getString(R.string.banana), false);
            dbHelper.addItem(1, getString(R.string.melon), true);
        }


        // The channel is built on every launch with IMPORTANCE_NONE, no badge and a secret
        // lock-screen visibility; re-creating a channel with an existing id does not change the
        // importance the system already holds for it.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel mChannel = new NotificationChannel("LOCK_SCREEN_CHANNEL", "LockScreen", NotificationManager.IMPORTANCE_NONE);
        mChannel.setShowBadge(false);
        mChannel.setDescription("The notification bar is required to maintain the lock screen function. Please do not turn off notifications, but keep them turned on.");
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(mChannel);
        }

        // From here on, views are bound to whichever layout applyTheme chose, so both layouts must
        // define these ids.
        actionGate = new DoubleTapGuard();
        todoAdapter = new NoteItemAdapter(this);
        imgCountingTodo = findViewById(R.id.imgCountingTodo);
        imgCountingShopping = findViewById(R.id.imgCountingShopping);
        lineTodo = findViewById(R.id.lineTodo);
        lineShopping = findViewById(R.id.lineShopping);
        txtAdd = findViewById(R.id.txtAdd);
        txtTodoMenu = findViewById(R.id.txtTodoMenu);
        txtShoppingMenu = findViewById(R.id.txtShoppingMenu);
        txtCountingTodo = findViewById(R.id.txtCountingTodo);
        txtCountingShopping = findViewById(R.id.txtCountingShopping);
        imgAddTodo = findViewById(R.id.imgAddTodo);
        RecyclerView recyclerViewTodoList = findViewById(R.id.recyclerViewTodoList);
        recyclerViewTodoList.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        recyclerViewTodoList.setAdapter(todoAdapter);

        // Ads are shown only once the initial ad-free period has ended
        long endFreeAdsTime = sp.getLong("END_FREE_ADS_TIME", System.currentTimeMillis() + 5000);
        // Without a stored END_FREE_ADS_TIME, the default lies 5 seconds ahead, so isProVersion is
        // false on that launch. With the first-run value, it stays false for the first 18 hours.
        boolean isProVersion = System.currentTimeMillis() > endFreeAdsTime;
        if (isProVersion) {
            // Initialize the mobile ads SDK once
            MobileAdsManager adsManager = MobileAdsManager.getInstance();
            // Breaking out of this labeled block skips only SDK setup; the banner code after it
            // still runs.
            initialization:
            {
                // Only the first caller gets past this check, because it marks initializing while
                // holding stateLock; nothing here resets either flag.
                synchronized (adsManager.stateLock) {
                    if (adsManager.initializing || adsManager.initialized) {
                        break initialization;
                    }
                    adsManager.initializing = true;
                }
                // managerLock is held across the setting-manager setup and the start of
                // initialization.
                synchronized (adsManager.managerLock) {
                    try {
                        adsManager.ensureSettingManager(this);
                        adsManager.settingManager.setInitListener(new AdInitListener(adsManager));
                        adsManager.settingManager.setAdapterFactory(new jp());
                        AdRequestConfiguration configuration = adsManager.requestConfiguration;
                        // The request configuration is pushed only when at least one of
                        // childDirectedTag or underAgeTag differs from -1.
                        if (configuration.childDirectedTag != -1 || configuration.underAgeTag != -1) {
                            try {
                                adsManager.settingManager.setRequestConfiguration(new RequestConfigTask(configuration));
                            } catch (RemoteException e) {
                                AdLog.logError("Unable to set request configuration parcel.", e);
                            }
                        }
                    } catch (RemoteException e) {
                        // A RemoteException during setup is only logged, and the
                        // initialization-start step below still runs.
                        AdLog.logWarning("MobileAdsSettingManager initialization failed", e);
                    }
                    mi.a(this);
                    // Picks where initialization runs. If oj.a.l() and the flag store's value for
                    // mi.S9 are both true, it runs on backgroundExecutor with mode 0. Otherwise,
                    // if oj.b.l() and that flag are true, it runs on secondaryExecutor with mode
                    // 1. In every other case it runs directly on this thread.
                    startInit:
                    {
                        if ((Boolean) oj.a.l()) {
                            hi flag = mi.S9;
                            if ((Boolean) AdFlagsRegistry.INSTANCE.flagStore.a(flag)) {
                                AdLog.logInfo("Initializing on bg thread");
                                AdExecutors.backgroundExecutor.execute(new AdInitTask(adsManager, this, 0));
                                break startInit;
                            }
                        }
                        if ((Boolean) oj.b.l()) {
                            hi flag = mi.S9;
                            if ((Boolean) AdFlagsRegistry.INSTANCE.flagStore.a(flag)) {
                                AdExecutors.secondaryExecutor.execute(new AdInitTask(adsManager, this, 1));
                            } else {
                                AdLog.logInfo("Initializing on calling thread");
                                adsManager.initializeOnCallingThread(this);
                            }
                        } else {
                            AdLog.logInfo("Initializing on calling thread");
                            adsManager.initializeOnCallingThread(this);
                        }
                    }
                }
            }

            // The banner is placed in its container before its size is set and its ad is loaded.
            FrameLayout adContainerView = findViewById(R.id.adContainerView);
            BannerAd adView = new BannerAdView(this);
            adView.setAdUnitId(getString(R.string.adsBannerMain));
            adContainerView.addView(adView);

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Screen width in dp. For example, 1080 px at density 2.625 gives 411.
            int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

            AdSize size = AdSize.i;
            r01 sizeInfo = AdSettings.clientUtil;
            // The application context is preferred, with the activity as the fallback, for reading
            // display metrics.
            Context context = getApplicationContext() != null ? getApplicationContext() : this;
            Resources resources = context.getResources();
            int totalHeight;
            DisplayMetrics metrics;
            // totalHeight is the screen height in dp, or -1 when resources, metrics or
            // configuration are missing. For example, 2340 px at 2.625 rounds to 891.
            if (resources != null && (metrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                totalHeight = Math.round(metrics.heightPixels / metrics.density);
            } else {
                totalHeight = -1;
            }
            AdSize adSize;
            // With no known height, the preset AdSize.k is used instead of a computed size.
            if (totalHeight == -1) {
                adSize = AdSize.k;
            } else {
                // Caps the height at 15% of the screen height, and never above 90. For a
                // totalHeight of 891, round(133.65) = 134, so the cap is 90.
                int maxHeight = Math.min(90, Math.round(totalHeight * 0.15f));
                int adHeight;
                // The width bands pick a height. Widths above 655 scale a 728x90 ratio, and widths
                // above 526 scale a 468x60 ratio. The bands 633-655 and 433-526 use fixed heights
                // of 81 and 68, and any narrower width scales a 320x50 ratio. For 411 dp:
                // round(411 / 320 * 50) = 64.
                if (adWidth > 655) {
                    adHeight = Math.round(adWidth / 728.0f * 90f);
                } else if (adWidth > 632) {
                    adHeight = 81;
                } else if (adWidth > 526) {
                    adHeight = Math.round(adWidth / 468.0f * 60f);
                } else if (adWidth > 432) {
                    adHeight = 68;
                } else {
                    adHeight = Math.round(adWidth / 320.0f * 50f);
                }
                // Clamps the height to the range between 50 and maxHeight, and 50 wins when the
                // cap is lower. For example, a totalHeight of 300 gives a cap of 45, so the height
                // becomes 50; the 411 dp case keeps 64.
                adHeight = Math.max(Math.min(adHeight, maxHeight), 50);
                adSize = new AdSize(adWidth, adHeight);
            }
            adSize.d = true;
            adView.setAdSize(adSize);
            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            adView.loadAd(new AdRequest(requestBuilder));
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    public void btnClick(View view) {
        // Dispatches on the clicked view's id; ids not listed here are ignored.
        if (view.getId() == R.id.btTodo) {
            SharedPreferences sp = getSharedPreferences("SETTING", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // Storing the type lets checkPermissions restore the same tab the next time the
            // activity resumes.
            editor.putInt("LATEST_TYPE", 0);
            editor.apply();
            selectType(0);
        } else if (view.getId() == R.id.btShopping) {
            SharedPreferences sp = getSharedPreferences("SETTING", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("LATEST_TYPE", 1);
            editor.apply();
            selectType(1);
        } else if (view.getId() == R.id.btAddCheckbox) {
            // Prevents repeated taps from stacking several copies of the target screen.
            if (!actionGate.allowTap())
                return;

            Intent intent = new Intent(MainActivity.this, AddCheckboxActivity.class);
            intent.putExtra("type", "todo");
            startActivity(intent);
            overridePendingTransition(R.anim.activity_fade_in, 0);
        } else if (view.getId() == R.id.btTag) {
            if (!actionGate.allowTap())
                return;

            Intent intent = new Intent(MainActivity.this, TagActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_fade_in, 0);
        } else if (view.getId() == R.id.btQuickNote) {
            if (!actionGate.allowTap())
                return;

            Intent intent = new Intent(MainActivity.this, QuickNoteActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_fade_in, 0);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyTheme();
        initViews();

        // Handles clicks on list items
        todoAdapter.activityRef = new ActivityCallback(MainActivity.this, 0);

        registerComponentCallbacks(new ConfigChangeCallbacks(MainActivity.this));
    }

    /**
     * Each resume rereads the saved type and rebuilds the list, so changes made on other screens
     * appear when the user returns.
     */
    @Override
    public final void onResume() {
        super.onResume();
        checkPermissions();
    }

    /**
     * Rebuilds the adapter's items in a fixed order. First come the items of each tag in the order
     * getAll returns them, then items with tag 0, then completed items of currentType. The
     * counters are updated after that.
     */
    public final void refreshCounts() {
        ArrayList<Tag> tags = categoryDao.getAll();
        ArrayList checks = new ArrayList<>();
        for (Tag category : tags) {
            checks.addAll(dbHelper.getItemsByTag(category.id));
        }

        ArrayList noCategoryChecks = dbHelper.getItemsByTag(0);
        checks.addAll(noCategoryChecks);

        ArrayList completeChecks = new ArrayList<>();
        // is_completed is stored as the text 'true' or 'false', so it is compared as a string.
        // Completed items are sorted by rank, highest first.
        String query = SqlStrings.build(new StringBuilder("select*from check_box where is_completed='true' and type="), currentType,
                " order by rank desc");
        Cursor cursor = dbHelper.db.rawQuery(query, null);
        while (cursor.moveToNext()) {
            completeChecks.add(CheckBoxDao.fromCursor(cursor));
        }
        cursor.close();
        checks.addAll(completeChecks);

        // The old list is emptied before the reference is swapped, and notifyDataSetChanged then
        // redraws every row.
        todoAdapter.items.clear();
        todoAdapter.items = checks;
        todoAdapter.notifyDataSetChanged();

        // Both counters count only incomplete items, for each type regardless of currentType.
        Cursor todoCursor = dbHelper.db
                .rawQuery("select count() from check_box where type=0 and is_completed='false'", null);
        // The count column is named after its expression, count(); if no row comes back, the
        // counter shows 0.
        int todoCount = todoCursor.moveToNext() ? todoCursor.getInt(todoCursor.getColumnIndex("count()")) : 0;
        todoCursor.close();
        txtCountingTodo.setText(Integer.toString(todoCount));

        Cursor shoppingCursor = dbHelper.db
                .rawQuery("select count() from check_box where type=1 and is_completed='false'", null);
        int shoppingCount = shoppingCursor.moveToNext() ? shoppingCursor.getInt(shoppingCursor.getColumnIndex("count()")) : 0;
        shoppingCursor.close();
        txtCountingShopping.setText(Integer.toString(shoppingCount));
    }

    /**
     * Calling selectType first refreshes the list on every resume, before any permission screen
     * may be opened.
     */
    public final void checkPermissions() {
        SharedPreferences sp = getSharedPreferences("SETTING", MODE_PRIVATE);
        int type = sp.getInt("LATEST_TYPE", 0);
        selectType(type);

        // With overlay permission, the ScreenService foreground service is started on every
        // resume.
        if (Settings.canDrawOverlays(MainActivity.this)) {
            startForegroundService(new Intent(MainActivity.this, ScreenService.class));
            SharedPreferences setting = getSharedPreferences("SETTING", MODE_PRIVATE);
            boolean isFirstPermission;
            isFirstPermission = setting.getBoolean("INIT_PERMISSION_SETTING", false);
            // The phone-state screen is offered by this path only once. The flag is set whether or
            // not that screen was opened or the permission was granted.
            if (!isFirstPermission) {
                if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
                    Intent intent = new Intent(MainActivity.this, ReadPhoneStatePermissionActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }

                SharedPreferences.Editor editor = setting.edit();
                editor.putBoolean("INIT_PERMISSION_SETTING", true);
                editor.apply();
            }
        } else {
            // OverlayPermissionActivity finishes itself once the permission is granted. This
            // activity then resumes and runs this method again, which starts the service.
            Intent intent = new Intent(MainActivity.this, OverlayPermissionActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Sets both darkMode and the content view, so it must run before any view lookup in initViews.
     */
    public final void applyTheme() {
        // The whole uiMode is compared, so night mode with any other UI type is treated as light.
        darkMode = (getResources().getConfiguration().uiMode == (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES));
        // Because darkMode is static, the permission activities read the value this method last
        // stored.
        if (darkMode) {
            setContentView(R.layout.dark_activity_main);
            StatusBarUtil.setStatusBarColor(MainActivity.this, "#373737");
        } else {
            setContentView(R.layout.activity_main);
            // In the light theme, the light status-bar flag is set so that status-bar icons are
            // drawn dark on the white bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtil.setStatusBarColor(MainActivity.this, "#ffffff");
        }
    }

    /**
     * Highlights one tab and points the add label at it: the purple drawables mark the to-do tab
     * and the red drawables mark the shopping tab.
     */
    public final void selectType(int type) {
        // Only 0 and 1 change currentType and the views; any other value leaves both as they were.
        if (type == 0) {
            currentType = 0;
            imgCountingTodo.setImageResource(R.drawable.shape_circle_purple);
            imgCountingShopping.setImageResource(R.drawable.shape_circle_gray);
            txtAdd.setText(getString(R.string.addTodoList));
            imgAddTodo.setImageResource(R.drawable.purple_plu);
            txtAdd.setTextColor(Color.parseColor("#879fff"));

            if (darkMode) {
                lineTodo.setBackgroundColor(Color.parseColor("#879fff"));
                lineShopping.setBackgroundColor(Color.parseColor("#a2a2a2"));
                txtTodoMenu.setTextColor(Color.parseColor("#ffffff"));
                txtShoppingMenu.setTextColor(Color.parseColor("#a2a2a2"));
            } else {
                lineTodo.setBackgroundColor(Color.parseColor("#879fff"));
                lineShopping.setBackgroundColor(Color.parseColor("#dbe0ec"));
                txtTodoMenu.setTextColor(Color.parseColor("#2d2d2d"));
                txtShoppingMenu.setTextColor(Color.parseColor("#b3bbce"));
            }
        } else if (type == 1) {
            currentType = 1;
            imgCountingTodo.setImageResource(R.drawable.shape_circle_gray);
            imgCountingShopping.setImageResource(R.drawable.shape_circle_red);
            txtAdd.setText(getString(R.string.addShoppingList));
            imgAddTodo.setImageResource(R.drawable.red_plu);
            txtAdd.setTextColor(Color.parseColor("#fb6e6e"));

            if (darkMode) {
                lineTodo.setBackgroundColor(Color.parseColor("#a2a2a2"));
                lineShopping.setBackgroundColor(Color.parseColor("#fb6e6e"));
                txtTodoMenu.setTextColor(Color.parseColor("#a2a2a2"));
                txtShoppingMenu.setTextColor(Color.parseColor("#ffffff"));
            } else {
                lineTodo.setBackgroundColor(Color.parseColor("#dbe0ec"));
                lineShopping.setBackgroundColor(Color.parseColor("#fb6e6e"));
                txtTodoMenu.setTextColor(Color.parseColor("#b3bbce"));
                txtShoppingMenu.setTextColor(Color.parseColor("#2d2d2d"));
            }
        }
        // Runs for any type value, so the list and counters are always rebuilt after a tab change.
        refreshCounts();
    }
}
