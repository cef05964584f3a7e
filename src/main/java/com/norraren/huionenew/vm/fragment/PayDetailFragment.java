/*
 * Bottom-sheet dialog that confirms a payment described by a NorrarenPayBean passed in the
 * arguments under "ser". It has a details panel, a pay-way panel and a password panel, and slides
 * between them with animations; in only-password mode it opens directly on the password panel. A
 * six-slot PIN is typed on a VirtualKeyboardView grid. When the sixth slot is filled, the six
 * digits are joined and handed to PasswordCompleteListener. onCreateDialog must call bindViews,
 * then initKeyboard, then bindListeners, because the listeners use the grid and slot arrays that
 * initKeyboard creates.
 */
package com.norraren.huionenew.vm.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norraren.huionenew.R;
import com.norraren.huionenew.model.net.NorrarenPayBean;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.views.VirtualKeyboardView;
import com.norraren.huionenew.vm.activity.pwd.ForgetPayPasswordActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * 支付确认订单
 */

public class PayDetailFragment extends DialogFragment {
	/**
	 * Null when no arguments were given; the summary rows then keep their layout defaults.
	 */
	private NorrarenPayBean payBean;
	private TextView tvAmount;
	private TextView tvOrderType;
	private TextView tvPaymentMethod;
	private TextView tvForgetPassword;
	private RelativeLayout rePayWay;
	private RelativeLayout reBalance;
	private TextView tvSubmit;
	private LinearLayout linPayWay;
	private RelativeLayout rePayDetail;
	private LinearLayout linPass;
	private TextView closeOne;
	private ImageView closeTwoView;
	private TextView tvTitleOne;
	private TextView tvTitleThree;
	private ImageView closeThree;
	private RelativeLayout rlThree;
	private RelativeLayout rlFour;
	private RelativeLayout rlFive;
	private TextView tvThreeRight;
	private TextView tvFourRight;
	private TextView tvFiveRight;
	private Bundle arguments;
	private String onlyPassword;


	/**虚拟键盘
	 * */
	private LinearLayout llPassword;
	/**
	 * Slot i's image is shown once slot i holds a digit; the digit's text view is made invisible.
	 */
	private ImageView[] passImageViews;//密码背景
	private TextView[] passTextViews;//密码框
	private GridView gridView;
	private ArrayList<Map<String, String>> valueList;
	private Animation pushInAnimation;
	private Animation pushOutAnimation;
	private VirtualKeyboardView keyboardView;
	/**
	 * Index of the last filled slot: -1 when empty and 5 when all six are filled.
	 */
	private int passwordIndex = -1;
	private PasswordCompleteListener passwordCompleteListener;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		arguments = getArguments();
		if(arguments != null) {
			payBean = (NorrarenPayBean) arguments.getSerializable("ser");
		}
	}

	@Override public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.fragment_pay_detail);
		dialog.setCanceledOnTouchOutside(true);

		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.AnimBottom);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity  = Gravity.BOTTOM;
		lp.width    = WindowManager.LayoutParams.MATCH_PARENT;
		// The window is four fifths of the display height, so a 1920-pixel display gives 1536.
		lp.height   = getActivity().getWindowManager().getDefaultDisplay().getHeight() * 4 / 5;
		window.setAttributes(lp);

		// initKeyboard must run before bindListeners, which uses gridView and passTextViews.
		bindViews(dialog);
		initKeyboard(dialog);
		bindListeners();
		return dialog;
	}
	protected  void bindListeners() {
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions 0 to 8 and 10 are digit keys, 9 hides the keyboard and 11 is
				// backspace. A digit moves passwordIndex forward by one: from -1 it fills slot 0.
				// At index 5 further digits are ignored.
				if (position < 11 && position != 9) {    //点击0~9按钮
					if (passwordIndex >= -1 && passwordIndex < 5) {      //判断输入位数
						passwordIndex++;     //开始时记录为-1，随后passwordIndex的值一直为其数组的下标

						passTextViews[passwordIndex].setText(valueList.get(position).get("name"));
						passTextViews[passwordIndex].setVisibility(View.INVISIBLE);
						passImageViews[passwordIndex].setVisibility(View.VISIBLE);
					}
				} else {
					if (position == 11) {      //点击退格键
						// Equivalent to passwordIndex >= 0. It clears the current slot and steps
						// back, so with nothing entered backspace does nothing.
						if (passwordIndex - 1 >= -1) {      //判断是否删除完毕
							passTextViews[passwordIndex].setText("");
							passTextViews[passwordIndex].setVisibility(View.VISIBLE);
							passImageViews[passwordIndex].setVisibility(View.INVISIBLE);
							passwordIndex--;
						}
					} else if (position == 9) {      //隐藏键盘
						hideKeyboard();
					}
				}
			}
		});

		// Watches only the last slot. Its text becomes one character exactly when the sixth digit
		// is typed.
		passTextViews[5].addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				/**
				 * 最后一位输入后，将六位的值拼接在一起，再回调接口
				 */
				if (s.toString().length() == 1) {
					String pass = "";
					for (int i = 0; i < 6; i++) {
						pass = pass + passTextViews[i].getText().toString().trim();
					}
					// Without a listener, the full PIN is collected but not delivered.
					// passwordIndex stays at 5 until resetPassword is called.
					if (passwordCompleteListener != null)
						passwordCompleteListener.onPasswordComplete(PayDetailFragment.this, pass);
				}
			}
		});
	}
	private void bindViews(Dialog dialog) {
		rlThree = dialog.findViewById(R.id.rl_three);
		tvThreeRight = dialog.findViewById(R.id.tv_three_right);
		tvFourRight = dialog.findViewById(R.id.tv_four_right);
		tvFiveRight = dialog.findViewById(R.id.tv_five_right);
		rlFour = dialog.findViewById(R.id.rl_four);
		rlFive = dialog.findViewById(R.id.rl_five);
		rePayWay = dialog.findViewById(R.id.re_pay_way);
		rePayDetail = dialog.findViewById(R.id.re_pay_detail);
		linPayWay = dialog.findViewById(R.id.lin_pay_way);
		ListView lvBank = dialog.findViewById(R.id.lv_bank);
		tvAmount = dialog.findViewById(R.id.tv_amount);
		tvOrderType = dialog.findViewById(R.id.tv_order_type);
		tvPaymentMethod = dialog.findViewById(R.id.tv_payment_method);
		tvForgetPassword = dialog.findViewById(R.id.tv_forget_password);
		reBalance = dialog.findViewById(R.id.re_balance);
		tvSubmit = dialog.findViewById(R.id.tv_submit);
		linPass = dialog.findViewById(R.id.lin_pass);
		closeOne = dialog.findViewById(R.id.close_one);
		closeTwoView = dialog.findViewById(R.id.close_two);
		closeThree = dialog.findViewById(R.id.close_three);
		tvTitleOne = dialog.findViewById(R.id.tv_title_one);
		tvTitleThree = dialog.findViewById(R.id.tv_title_three);

		rePayWay.setOnClickListener(buttonClickListener);
		reBalance.setOnClickListener(buttonClickListener);
		tvSubmit.setOnClickListener(buttonClickListener);
		closeOne.setOnClickListener(buttonClickListener);
		closeTwoView.setOnClickListener(buttonClickListener);
		closeThree.setOnClickListener(buttonClickListener);
		tvForgetPassword.setOnClickListener(buttonClickListener);
		// "1" skips the details panel and opens on the password panel with the password prompt as
		// its title.
		if(payBean != null){
			onlyPassword = payBean.getIsOnlyPassword();
			if(TextUtils.equals("1", onlyPassword)) {
				rePayDetail.setVisibility(View.GONE);
				linPass.setVisibility(View.VISIBLE);
				tvTitleThree.setText(ResourceUtils.getString(R.string.please_enter_the_payment_password));
			}
			// The currency symbol is placed directly before the amount, with nothing in between.
			tvAmount.setText(payBean.getCurrencySymbol() + payBean.getAmount());
			tvOrderType.setText(payBean.getOrdertype());
			tvPaymentMethod.setText(payBean.getPaymentMethod());
			String threeContent = payBean.getThreeContent();
			// Each optional row is made visible only when its text is non-empty. Otherwise it
			// keeps its visibility from the layout.
			if(!TextUtils.isEmpty(threeContent)) {
				rlThree.setVisibility(View.VISIBLE);
				tvThreeRight.setText(threeContent);
			}
			String fourContent = payBean.getFourContent();
			if(!TextUtils.isEmpty(fourContent)) {
				rlFour.setVisibility(View.VISIBLE);
				tvFourRight.setText(fourContent);
			}
			String fiveContent = payBean.getFiveContent();
			if(!TextUtils.isEmpty(fiveContent)) {
				rlFive.setVisibility(View.VISIBLE);
				tvFiveRight.setText(fiveContent);
			}
		}
	}

	/**
	 * Handles the close buttons, the panel switches and the forgotten-password link. The four
	 * slide animations are loaded again on every click.
	 */
	View.OnClickListener buttonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_left);
			Animation animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_to_left);
			Animation animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_right);
			Animation animation4 = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_to_left_in);
			switch (v.getId()) {
				case R.id.close_one:
					getDialog().dismiss();
					break;
				case R.id.close_two:
					getDialog().dismiss();
					break;
				case R.id.close_three:
					// In only-password mode there is no details panel to go back to, so the dialog
					// closes. Otherwise it slides back to the details panel and clears any digits
					// already typed.
					if(TextUtils.equals("1",onlyPassword)){
						//直接关闭对话框
						getDialog().dismiss();
					}else {
						rePayDetail.startAnimation(animation4);
						rePayDetail.setVisibility(View.VISIBLE);
						linPass.startAnimation(animation3);
						linPass.setVisibility(View.GONE);
						resetPassword();
					}
					break;
				case R.id.re_balance:
					// Returns from the pay-way panel to the details panel.
					rePayDetail.startAnimation(animation4);
					rePayDetail.setVisibility(View.VISIBLE);
					linPayWay.startAnimation(animation3);
					linPayWay.setVisibility(View.GONE);
					break;
				case R.id.tv_submit:
					// Slides the details panel out and the password panel in.
					rePayDetail.startAnimation(animation1);
					rePayDetail.setVisibility(View.GONE);
					linPass.startAnimation(animation2);
					linPass.setVisibility(View.VISIBLE);
					break;
				case R.id.tv_forget_password:
					Intent intent = new Intent(getActivity(), ForgetPayPasswordActivity.class);
					startActivity(intent);
					break;
			}
		}
	};
	/*
    重设密码
     */
	public void resetPassword() {
		// Clears only the filled slots 0..passwordIndex; at -1 the loop does nothing.
		for (int i = 0; i <= passwordIndex; i++) {
			passTextViews[i].setText("");
			passTextViews[i].setVisibility(View.VISIBLE);
			passImageViews[i].setVisibility(View.INVISIBLE);
		}
		passwordIndex = -1;
	}


	//虚拟键盘
	private void initKeyboard(Dialog dialog) {
		loadAnimations();
		keyboardView = dialog.findViewById(R.id.virtualKeyboardView);
		llPassword = dialog.findViewById(R.id.ll_password);
		/** 获取 虚拟键盘 key */
		valueList =  keyboardView.getValueList();
		/********************************* 获取密码背景图片和显示控件 **************************************/
		passTextViews = new TextView[6];
		passImageViews = new ImageView[6];
		passTextViews[0] = dialog.findViewById(R.id.tv_pass1);
		passTextViews[1] = dialog.findViewById(R.id.tv_pass2);
		passTextViews[2] = dialog.findViewById(R.id.tv_pass3);
		passTextViews[3] = dialog.findViewById(R.id.tv_pass4);
		passTextViews[4] = dialog.findViewById(R.id.tv_pass5);
		passTextViews[5] = dialog.findViewById(R.id.tv_pass6);

		passImageViews[0] = dialog.findViewById(R.id.img_pass1);
		passImageViews[1] = dialog.findViewById(R.id.img_pass2);
		passImageViews[2] = dialog.findViewById(R.id.img_pass3);
		passImageViews[3] = dialog.findViewById(R.id.img_pass4);
		passImageViews[4] = dialog.findViewById(R.id.img_pass5);
		passImageViews[5] = dialog.findViewById(R.id.img_pass6);
		/**********************************  获取数字键盘Gridview **************************************/
		gridView = keyboardView.getGridView();
		// Tapping the password row brings the keyboard back after position 9 has hidden it.
		llPassword.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				showKeyboard();
			}
		});
	}
	/**
	 * 动画加载
	 */
	private void loadAnimations() {
		pushInAnimation =  AnimationUtils.loadAnimation(ResourceUtils.getContext(), R.anim.push_bottom_in);
		pushOutAnimation = AnimationUtils.loadAnimation(ResourceUtils.getContext(), R.anim.push_bottom_out);
	}
	private void hideKeyboard() {
		// The slide-out animation is started before the view is set to GONE.
		keyboardView.startAnimation(pushOutAnimation);
		keyboardView.setVisibility(View.GONE);
	}
	private void showKeyboard() {
		keyboardView.setFocusable(true);
		keyboardView.setFocusableInTouchMode(true);
		keyboardView.startAnimation(pushInAnimation);
		keyboardView.setVisibility(View.VISIBLE);
	}
	/**
	 * 设置密码输入监听
	 *
	 * @param passwordCompleteListener 密码输入完毕后的回调
	 */
	public void setPasswordCompleteListener(PasswordCompleteListener passwordCompleteListener) {
		this.passwordCompleteListener = passwordCompleteListener;
	}
	/**
	 * The dialog is passed along with the password so the receiver can dismiss it or reset it.
	 */
	public interface PasswordCompleteListener {
		/**
		 * 密码输入完毕后回调方法
		 *
		 * @param fragment 当前对话框
		 * @param password 密码的值
		 */
		void onPasswordComplete(DialogFragment fragment, String password);
	}
}
