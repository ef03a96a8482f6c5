/*
 * Lets the user enter or change a vehicle's plate number for the VIN passed in the launching
 * intent, using a custom on-screen keyboard from KeyboardUtils instead of the system one. initView
 * shows a masked prompt and any existing plate. The finish button then hands the VIN to
 * SettingCarNumberPresenter, which was given this activity as its view and so can read
 * getCarNumber and call modifyCarNumberSuccess. Success returns the new plate to the caller under
 * the "carNumber" extra, while back only closes the page. keyboardUtil stays null until the field
 * is touched or focused, and the touch and back paths check it before hiding.
 */
package com.bravobex.truck.business.service.carmanage.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravobex.truck.R;
import com.bravobex.truck.base.view.BaseActivity;
import com.bravobex.truck.business.service.carmanage.listener.IModifyCarNumberView;
import com.bravobex.truck.business.service.carmanage.presenter.SettingCarNumberPresenter;
import com.bravobex.truck.tools.ClickUtil;
import com.bravobex.truck.tools.CommonUtils;
import com.bravobex.truck.tools.Constants;
import com.bravobex.truck.tools.KeyboardUtils;
import com.bravobex.truck.tools.StringUtils;
import com.bravobex.truck.widget.CustomEditText;

public class SettingCarNumberActivity extends BaseActivity implements IModifyCarNumberView{


	private SettingCarNumberPresenter settingCarNumberPresenter;
	private KeyboardUtils keyboardUtil;
	@BindView(R.id.btn_activity_modify_car_number_back)
	ImageButton btnActivityModifyCarNumberBack;
	@BindView(R.id.btn_activity_modify_car_number_finish)
	Button btnActivityModifyCarNumberFinish;
	@BindView(R.id.et_activity_modify_car_number)
	CustomEditText etActivityModifyCarNumber;
	@BindView(R.id.tv_activity_modify_name_ts)
	TextView tvActivityModifyNameTs;
	@BindView(R.id.rll_setting_car_number)
	RelativeLayout rllSettingCarNumber;
	private String mVin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding must come before initView, which reads the bound views; otherwise those fields
		// would still be null.
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		mVin = getIntent().getStringExtra("vin");
		if (!StringUtils.isEmpty(mVin)){
			// Masks the VIN down to its first three and last four characters: a 17-character value
			// shows characters 0 to 2, then "***", then characters 13 to 16.
			tvActivityModifyNameTs.setText("请输入底盘号为" + mVin.substring(0,3) + "***" + mVin.substring(mVin.length() - 4,mVin.length()) + "的车牌号");
		}
		this.settingCarNumberPresenter = new SettingCarNumberPresenter(this,this);

		// Without focus, tapping the field does not bring up the system input method on its own;
		// the touch listener below shows the custom keyboard instead.
		this.etActivityModifyCarNumber.setFocusable(false);//禁止输入框获得焦点
		etActivityModifyCarNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					keyboardUtil = new KeyboardUtils(SettingCarNumberActivity.this, SettingCarNumberActivity.this.etActivityModifyCarNumber);
					keyboardUtil.hideSoftInputMethod();
					keyboardUtil.showKeyboard();
				}
			}

		});
		// Each touch builds a fresh KeyboardUtils, hides the system input method and shows the
		// custom keyboard; returning false lets the field still process the touch itself.
		this.etActivityModifyCarNumber.setOnTouchListener((v, event) -> {
				keyboardUtil = new KeyboardUtils(this, this.etActivityModifyCarNumber);
				keyboardUtil.hideSoftInputMethod();
				keyboardUtil.showKeyboard();
			return false;
		});

		// 回显已存在车牌号
		if (getIntent().hasExtra("carNumber")){
			this.etActivityModifyCarNumber.setText(getIntent().getStringExtra("carNumber"));
		}
		ClickUtil.setBtnClickable(this.etActivityModifyCarNumber,this.btnActivityModifyCarNumberFinish);
		//设置光标位置
		CommonUtils.setEdittextSelection(this.etActivityModifyCarNumber);
		//延迟弹出键盘
		Handler handler = new Handler();
		// Runs 200 ms later, after onCreate has returned, and asks the input method manager to
		// show soft input for the plate field.
		handler.postDelayed(new Runnable() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) etActivityModifyCarNumber
						.getContext().getSystemService(INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(etActivityModifyCarNumber, 0);
			}

		},200);

		rllSettingCarNumber.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//关闭软键盘
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
						//得到InputMethodManager的实例
						.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		});
	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_modify_car_number;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Only touches that no view consumed reach here; a press on empty space hides the custom
		// keyboard and makes the field unfocusable again, but only once keyboardUtil exists.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				if (keyboardUtil != null) {
					this.keyboardUtil.hideKeyboard();
					setInputFocus(false);
				}
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 设置输入框是否获取焦点
	 * @param focused 是否获取焦点
	 */
	private void setInputFocus(boolean focused) {
		//禁止或允许输入框获得焦点
		this.etActivityModifyCarNumber.setFocusable(focused);
		this.etActivityModifyCarNumber.setFocusableInTouchMode(focused);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Every key, back included, returns false without calling super; back closes the page
		// through onBackPage.
		if (keyCode == KeyEvent.KEYCODE_BACK)  {
			//调用返回操作事件
			SettingCarNumberActivity.this.onBackPage();
		}

		return false;
	}

	@OnClick({R.id.btn_activity_modify_car_number_back, R.id.btn_activity_modify_car_number_finish})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_activity_modify_car_number_back:
				SettingCarNumberActivity.this.onBackPage();
				break;
			case R.id.btn_activity_modify_car_number_finish:
				// The presenter gets only the VIN here; it reaches the typed plate through
				// getCarNumber on this view.
				settingCarNumberPresenter.ChangeCarNumber(mVin);
				break;
			default:
				break;
		}
	}

	/**
	 * 返回操作
	 */
	public void onBackPage() {
		//判断软键盘是否是打开状态
		if (null !=this.keyboardUtil && this.keyboardUtil.isShow()) {
			// Hides the custom keyboard only while it is showing, and drops focusability so it
			// does not come back.
			this.keyboardUtil.hideKeyboard();//隐藏软键盘
			this.setInputFocus(false);
		}
		// No result is set on this path, so the caller receives RESULT_CANCELED.
		SettingCarNumberActivity.this.finish();
	}

	@Override
	public String getCarNumber() {
		// Uppercases the typed text, so "ab12c" is returned as "AB12C".
		return this.etActivityModifyCarNumber.getText().toString().toUpperCase();
	}

	@Override
	public void modifyCarNumberSuccess(String carNumber) {
		Intent intent = getIntent();
		// The launching intent is reused, so its extras such as "vin" go back along with the new
		// plate; the caller sees Constants.SETTING_CAR_NUMBER_RESULT as the result code.
		intent.putExtra("carNumber", carNumber);
		setResult(Constants.SETTING_CAR_NUMBER_RESULT,intent);
		SettingCarNumberActivity.this.finish();
	}
}
