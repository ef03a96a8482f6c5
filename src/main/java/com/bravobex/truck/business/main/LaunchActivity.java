/*
 * Launch screen that runs only as the task root: it binds TruckService, asks for a launch ad sized
 * to the screen, then opens the welcome guide or MainActivity. onResume checks permissions with
 * request code 16 and requests the ad when that check returns true. A missing ad or empty image
 * starts the app at once. Otherwise the image is shown and a background thread posts message 1 to
 * WaitHandler after two seconds, which calls handleStartApp. Tapping the ad or the skip area
 * reaches the same method. A denied permission result shows a dialog that leads to the app's
 * settings page.
 */
package com.bravobex.truck.business.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bravobex.truck.R;
import com.bravobex.truck.base.bean.ShareBean;
import com.bravobex.truck.base.unifiedset.WebUrlIntent;
import com.bravobex.truck.business.drive.service.TruckService;
import com.bravobex.truck.business.main.getlaunchModel.GeneralizeActiveBean;
import com.bravobex.truck.business.main.getlaunchModel.GetLaunchListener;
import com.bravobex.truck.business.main.getlaunchModel.GetLaunchModel;
import com.bravobex.truck.business.main.getlaunchModel.GetLaunchRequest;
import com.bravobex.truck.business.main.getlaunchModel.GetLaunchResponse;
import com.bravobex.truck.dialog.CommonDialog;
import com.bravobex.truck.dialog.NetProgressDialog;
import com.bravobex.truck.tools.DeviceUtils;
import com.bravobex.truck.tools.GlideApp;
import com.bravobex.truck.tools.KeyboardTool;
import com.bravobex.truck.tools.PermissionUtils;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.tools.preferenceHelper.PreferenceHelper;
import com.bravobex.truck.tools.preferenceHelper.PreferenceKey;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.CompositeDisposable;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class LaunchActivity extends AppCompatActivity {
  ImageView ivActive;//启动加载页
  ImageView ivActive1;//启动加载页
  ImageView imgJump;//启动加载页
  RelativeLayout rllJump;//启动加载页
  RelativeLayout layoutRoot;//启动加载页
  /**
   * Set when the bound service connects and null until then, so handleStartApp skips its service
   * calls if it runs first.
   */
  public TruckService truckService;
  private CompositeDisposable disposable = new CompositeDisposable();
  protected Context mContext;
  private boolean isSwitchActive = false;//判断当前有没有跳转到H5页面
  private String generalizeId = null;
  /**
   * Target link of the ad. The ad image's click listener returns early while this is empty.
   */
  private String detailSrc = null;
  private String strImg = null;
  /**
   * Ad data kept for the click listener, which reads the link type, target, title and share fields
   * from it.
   */
  private GeneralizeActiveBean activeBean = null;
  /**
   * Tracks the binding so onPause unbinds only what was bound and onResume can bind again after
   * that.
   */
  private boolean isBound = false;
  private  Thread waitThread;
  @SuppressLint("HandlerLeak")
  private Handler WaitHandler = new Handler() {
    public void handleMessage(Message msg) {
      obtainMessage();
      switch (msg.what) {
        case 1:
          handleStartApp();
          break;
      }
    }
  };
  /**
   * Created once and reused, so repeated denials reuse one dialog.
   */
  private CommonDialog permissionPromptDialog = null;

  ServiceConnection mConn = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
      try {
        truckService = ((TruckService.TruckBinder) iBinder).getService();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTheme(R.style.AppThemeNoTitle);
    setContentView(R.layout.activity_launch);

    // A start into an existing task finishes here, before any view lookup or service binding.
    if (!isTaskRoot()) {
      //当前类非该Task 主Activity || 当前类是从桌面启动的  ||  当前类是通过act响应 启动的
      finish();
      return;
    }

    //判断版本，实现沉浸式状态栏
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      View decorView = window.getDecorView();
      decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
        @Override
        @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
        public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
          // Keeps the default insets but sets the top inset to zero, so content draws under the
          // transparent status bar.
          WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
          return defaultInsets.replaceSystemWindowInsets(defaultInsets.getSystemWindowInsetLeft(),
                  0, defaultInsets.getSystemWindowInsetRight(), defaultInsets.getSystemWindowInsetBottom());
        }
      });
      ViewCompat.requestApplyInsets(decorView);
      window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
    }
    mContext = this;
    ImmersionBar.with(this).navigationBarEnable(false).init();

    ivActive = (ImageView) findViewById(R.id.iv_active);
    ivActive1 = (ImageView) findViewById(R.id.iv_active1);
    imgJump = (ImageView) findViewById(R.id.img_jump);
    rllJump = (RelativeLayout) findViewById(R.id.rll_jump);
    layoutRoot = (RelativeLayout) findViewById(R.id.layout_root);

    View view = findViewById(R.id.paddingView);
    // Sets the top spacer to the status bar height; the null check skips this if the layout has no
    // such view.
    if (null != view) {
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      layoutParams.height = ImmersionBar.getStatusBarHeight(this);
    }
    View view1 = findViewById(R.id.paddingView1);
    // The bottom spacer is launch_bottom high, minus the navigation bar height when there is one;
    // e.g. 120px with a 48px bar leaves 72px.
    if (ImmersionBar.hasNavigationBar(this)) {
      if (null != view1) {
        ViewGroup.LayoutParams layoutParams = view1.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.launch_bottom) - ImmersionBar.getNavigationBarHeight(this);
      }
    } else {
      if (null != view1) {
        ViewGroup.LayoutParams layoutParams = view1.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.launch_bottom);
      }
    }

    Intent intent = new Intent(this, TruckService.class);
    // Bound here, and again in onResume if onPause has released the binding.
    isBound = bindService(intent, mConn, Context.BIND_AUTO_CREATE);
  }

  @Override
  protected void onResume() {
    // Request code 16 is the one onRequestPermissionsResult handles. The ad request starts only
    // when this check returns true.
    if (PermissionUtils.checkPermissionArray(this, new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.REORDER_TASKS,
            Manifest.permission.READ_PHONE_STATE
    }, 16)) {
      openPermission();
    }

    super.onResume();
    // Binds again after onPause's unbind when the screen comes back.
    if (!isBound) {
      isBound = bindService(new Intent(this, TruckService.class), mConn, Context.BIND_AUTO_CREATE);
    }
    // A return after the ad link was opened clears the flag, so handleStartApp gets past its guard
    // and moves on.
    if (isSwitchActive == true) {
      isSwitchActive = false;
      handleStartApp();
    }
  }

  protected void onDestroy() {
    super.onDestroy();
    disposable.dispose();
    disposable.clear();
    // Removes a pending wait message so it cannot start the app after the activity is gone.
    WaitHandler.removeCallbacksAndMessages(null);
  }

  protected void onPause() {
    if (isBound) {
      unbindService(mConn);
      isBound = false;
    }

    // Unbinding in onPause pairs with the rebind in onResume, so the service is only held while
    // the screen is in front.
    EventBus.getDefault().unregister(this);
    KeyboardTool.hideSoftInput(this);
    super.onPause();
  }

  /**
   * Called once the permission check passes; it only starts the launch ad request.
   */
  public void openPermission() {
    getSSOGeneralizeActive();
  }

  //进入主页面
  private void handleStartApp() {
    // After the ad link is opened or the screen has gone on (skip), the later wait message must not start
    // MainActivity again.
    if (isSwitchActive == true || isFinishing()) {
      return;
    }

    if (null != truckService) {
      truckService.doUpdateCert();
    }

    // The app counts as first started unless the stored value is exactly "FALSE", so a missing
    // value opens the welcome guide.
    boolean isFirstStart = !"FALSE".equals(new PreferenceHelper(mContext, PreferenceKey.IS_FIRST_START_KEY).getValue(PreferenceKey.IS_FIRST_START));
    if (null != truckService) {
      truckService.notifyStart(false);
    }

    if (isFirstStart) {
      startActivity(new Intent(this, WelcomeGuideActivity.class));
    } else {
      toShareActivity();
    }
    // Finishing here makes later calls, such as the delayed wait message, return at the
    // isFinishing guard.
    this.finish();
  }

  /**
   * Always targets MainActivity. When the launch intent has a className extra, the matching id, or
   * url and title, are copied, the class name is forwarded, and the new-task and clear-top flags
   * are set. An exception is printed and nothing is started.
   */
  private void toShareActivity() {
    try {
      Intent intent = new Intent(this, MainActivity.class);
      Intent intentData = getIntent();
      if (null != intentData) {
        if (intentData.hasExtra("className")) {
          String className = intentData.getStringExtra("className");
          // Uses contains, so a class name that has a package prefix still matches.
          if (className.contains("CarClubActivity")) {
            intent.putExtra("ridersId", intentData.getStringExtra("id"));
          } else if (className.contains("CommunityWebActivity")) {
            intent.putExtra("url", intentData.getStringExtra("url"));
            intent.putExtra("title", intentData.getStringExtra("title"));
          }
          intent.putExtra("className", className);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
      }
      startActivity(intent);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void getSSOGeneralizeActive() {
    GetLaunchRequest request = new GetLaunchRequest();
    // Sends height, width and their ratio as strings; e.g. 2340 by 1080 gives 2.1666…, which the
    // "0.0" format turns into 2.2.
    request.setScreenHeight(DeviceUtils.getScreenH(this) + "");
    request.setScreenWidth(DeviceUtils.getScreenW(this) + "");
    float screenRatio = (float) DeviceUtils.getScreenH(this) / (float) DeviceUtils.getScreenW(this);
    request.setScreenRatio(new DecimalFormat("0.0").format(screenRatio) + "");

    GetLaunchModel launchModel = new GetLaunchModel(this);
    launchModel.getData(request, false, new GetLaunchListener() {
      @Override
      public void onGetLaunchResponse(GetLaunchResponse data, NetProgressDialog netProgressDialog ) {
        // No data, no ad object or an empty image starts the app without showing an ad.
        if (null != data && null != data.getObject()) {
          if (StringUtils.isEmpty(data.getObject().getImg())) {
            handleStartApp();
          } else {
            strImg = data.getObject().getImg();
            generalizeId = "";
            activeBean=data.getObject();
            initBtn();
            // The skip area and the image are shown only once the resource is ready. Returning
            // false still lets Glide set the image on ivActive1.
            GlideApp.with(mContext)
                    .load(strImg)
                    .addListener(new RequestListener<Drawable>() {
                      @Override
                      public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFisstResource) {
                        return false;
                      }

                      @Override
                      public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        rllJump.setVisibility(View.VISIBLE);
                        ivActive1.setImageDrawable(resource);
                        ivActive1.setVisibility(View.VISIBLE);

                        return false;
                      }
                    })
                    .into(ivActive1);

            // Waits two seconds off the main thread, then posts message 1. An interrupt ends the
            // wait early and still posts the message. The timer runs whether or not the image
            // loads.
            waitThread=new Thread() {
              @Override
              public void run() {
                super.run();
                try {
                  synchronized (this) {
                    wait(2000);
                  }
                } catch (InterruptedException e) {
                  e.printStackTrace();
                }
                Message msg = new Message();
                msg.what = 1;
                WaitHandler.sendMessage(msg);
              }
            };
            waitThread.start();
            // detailSrc is set only after the timer has started. An empty target leaves it null,
            // so taps on the ad do nothing.
            if (StringUtils.isEmpty(data.getObject().getTarget())) {
              return;
            } else {
              detailSrc = data.getObject().getTarget();
            }
          }
        } else {
          handleStartApp();
        }
      }
    });
  }

  /**
   * Wires the ad image to open its link and the skip area to start the app at once.
   */
  private void initBtn() {
    ivActive1.setOnClickListener(view -> {
      if (StringUtils.isEmpty(detailSrc)) {
        return;
      }

      // A tap is ignored when the ad has no link type.
      if (null != activeBean && !StringUtils.isEmpty(activeBean.getIsLink())) {
        // handleStartApp runs before the flag is set, so it still opens the next screen. The flag
        // and the finish then stop the wait message from doing so again.
        handleStartApp();
        isSwitchActive = true;
        // With neither a share URL nor an id, the link opens without share data. Otherwise a
        // ShareBean is filled from whichever of the two is present.
        if (StringUtils.isEmpty(activeBean.getShareUrl()) && StringUtils.isEmpty(activeBean.getId())) {
          // Link types "1" and "4" are passed as ints. Any other type is passed on as its string.
          if (activeBean.getIsLink().equals("1")) {
            WebUrlIntent.urlSkip(LaunchActivity.this, activeBean.getTarget(), activeBean.getTitle(), 1, null);
          } else if (activeBean.getIsLink().equals("4")){
           WebUrlIntent.urlSkip(LaunchActivity.this,
                  activeBean.getTarget(),
                  activeBean.getTitle(),
                  4, null);
          } else {
            WebUrlIntent.urlSkip(LaunchActivity.this, activeBean.getTarget(), activeBean.getTitle(), activeBean.getIsLink(), null);
          }
        } else {
          //分享内容
          ShareBean shareBean = new ShareBean();
          if (!StringUtils.isEmpty(activeBean.getShareUrl())) {
            shareBean.setUrl(activeBean.getShareUrl());
            shareBean.setTitle(activeBean.getTitle());
            shareBean.addImg(activeBean.getShareIcon());
            shareBean.setContent(activeBean.getContent());
          }
          if (!StringUtils.isEmpty(activeBean.getId())) {
            shareBean.setId(activeBean.getId());
          }
          if (activeBean.getIsLink().equals("1")) {
            WebUrlIntent.urlSkip(LaunchActivity.this, activeBean.getTarget(), activeBean.getTitle(), 1, shareBean);
          } else if (activeBean.getIsLink().equals("4")){
            WebUrlIntent.urlSkip(LaunchActivity.this,
                    activeBean.getTarget(),
                    activeBean.getTitle(),
                    4, shareBean);
          } else {
            WebUrlIntent.urlSkip(LaunchActivity.this,
                    activeBean.getTarget(),
                    activeBean.getTitle(),
                    activeBean.getIsLink(), shareBean);
          }
        }
        this.finish();
      }
    });

    rllJump.setOnClickListener(view -> {
      handleStartApp();
    });
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    switch (requestCode) {
      case 16: {
        // When verifyPermissions rejects the results, the prompt is shown unless it is already
        // showing.
        if (!PermissionUtils.verifyPermissions(grantResults)) {
          if (permissionPromptDialog == null || !permissionPromptDialog.isShowing()) {
            showPermissionPromptDialog();
          }
        }
      }
      break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * Back presses and outside taps can't close the dialog. The left button's handler is empty, and
   * the right one opens the settings page.
   */
  protected void showPermissionPromptDialog() {
    if (permissionPromptDialog == null) {
      permissionPromptDialog = new CommonDialog(mContext, R.style.ActionSheetDialogStyle);
    }
    permissionPromptDialog.setCanceledOnTouchOutside(false);
    permissionPromptDialog.setCancelable(false);
    permissionPromptDialog.show();
    permissionPromptDialog.setOnDialogCommonClickListener(new CommonDialog.OnDialogCommonClickListener() {
      @Override
      public void onLeftClick() {
      }

      @Override
      public void onRightClick() {
        getAppDetailSettingIntent();
      }
    });
    permissionPromptDialog.setContentStr("\u54c8\u5f17\u667a\u5bb6\u9700\u8981\u5b58\u50a8\u3001\u4f4d\u7f6e\u3001\u7535\u8bdd\u6743\u9650\uff0c\u662f\u5426\u53bb\u8bbe\u7f6e");
    // The left button gets an empty label, so the right button carries the only action text.
    permissionPromptDialog.setDialogBtnStr("", "\u786e\u5b9a");
  }

  private void getAppDetailSettingIntent() {
    // API 19 and later open the app details page. API 26+ also passes the package under the
    // platform extra key, and API 21–25 also passes app_package and app_uid. Other levels open
    // nothing, but the dialog is still dismissed.
    if (Build.VERSION.SDK_INT >= 26) {
      // android 8.0引导
      Intent intent = new Intent();
      intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      // The package: URI selects this app's own details page.
      intent.setData(Uri.parse("package:" + getPackageName()));
      intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
      startActivity(intent);
    } else if (Build.VERSION.SDK_INT >= 21) {
      // android 5.0-7.0
      Intent intent = new Intent();
      intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      intent.setData(Uri.parse("package:" + getPackageName()));
      intent.putExtra("app_package", getPackageName());
      intent.putExtra("app_uid", getApplicationInfo().uid);
      startActivity(intent);
    } else if (Build.VERSION.SDK_INT == 19) {
      Intent intent = new Intent();
      intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      intent.addCategory(Intent.CATEGORY_DEFAULT);
      intent.setData(Uri.parse("package:" + getPackageName()));
      startActivity(intent);
    }

    // onResume checks the permissions again when the user comes back from settings.
    if (permissionPromptDialog != null && permissionPromptDialog.isShowing()) {
      permissionPromptDialog.dismiss();
    }
  }
}
