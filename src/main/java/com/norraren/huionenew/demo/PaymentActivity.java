/*
 * Runs a multi-step bank payment screen. It reads a session id and a JSON transaction description
 * from the launching intent, then lets the user validate an account, request a one-time code,
 * verify with that code, confirm, and check status. Each step runs a blocking call on the static
 * client of DollarRechargeToNorrarenActivity inside an AsyncTask and handles the JSON reply on the
 * UI thread, where a "result" object with "code" 0 means success. Steps share state through
 * activity fields: validation fills ibUserid, accountNumber and currencyCode for the later calls,
 * verification may store coreRefNum, and confirmation sets the flag that lets a later status check
 * close the screen.
 */
package com.norraren.huionenew.demo;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatra.nbsdklibrary.SecureEditTextFragment;
import com.google.gson.Gson;
import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.LogUtils;
import com.norraren.huionenew.vm.activity.recharge.DollarRechargeToNorrarenActivity;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The AsyncTasks below are anonymous inner classes, so they read and write these fields directly
 * and keep a reference to the activity until they finish.
 */
public class PaymentActivity extends FragmentActivity implements
		View.OnClickListener {

	Button identifyButton;
	Button verifyButton;
	Button sendOtpButton;
	Button confirmButton;
	Button backButton;

	/**
	 * Its secure text is read by validation, code sending and verification, and a successful
	 * validation overwrites it with the account number from the reply.
	 */
	SecureEditTextFragment accountFragment;

	RadioGroup radioGroup;

	/**
	 * Captured once in onCreate; verifyTransaction2 queries the group again instead of using this
	 * value.
	 */
	int checkedRadioId = 0;

	Bundle extras = null;

	String sessionId;
	String transactionData;
	String paymentTokenId;

	/**
	 * Filled only by a successful account validation; until then the code-send and verify calls
	 * send these empty strings.
	 */
	String ibUserid = "";
	String username = "";

	String accountNumber = "";
	String currencyCode = "";

	/**
	 * Read on the UI thread when identify or verify is clicked, then used by the background call
	 * through the field.
	 */
	String enteredAccount;

	/**
	 * Sent with every remote call; onCreate sets it to 2 and no other line changes it.
	 */
	int paymentOption = 0;

	/**
	 * Stays null when there are no extras or the transactionData extra fails to parse, and is then
	 * passed as null to the code-send and verify calls.
	 */
	JSONObject transactionJson = null;
	String txid = "";
	/**
	 * Assigned only when a verify reply carries this key.
	 */
	String coreRefNum;

	/**
	 * Set by a successful confirmation; a successful status check finishes the activity only after
	 * this is true.
	 */
	private boolean transactionConfirmed = false;
	/**
	 * Current time as a decimal count of milliseconds, used as the txid when the JSON carries an
	 * empty one.
	 */
	String timestamp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment);

		// findFragmentById returns null if the layout has no fragment with this id, and the
		// setText call below would then throw.
		accountFragment = (SecureEditTextFragment) getSupportFragmentManager()
				.findFragmentById(R.id.Account_editText);

		radioGroup = (RadioGroup) findViewById(R.id.radioTx);
		// getCheckedRadioButtonId returns -1 when no button in the group is checked.
		checkedRadioId = radioGroup.getCheckedRadioButtonId();

		paymentOption = 2;

		accountFragment.setText("Please Enter Account Number");

		transactionJson = null;

		extras = getIntent().getExtras();
		if (extras != null) {
			sessionId = extras.getString(("sessionId"));
			transactionData = extras.getString(("transactionData"));

			// A present session id is masked as "****" in the log, while the transaction data is
			// logged in full.
			LogUtils.info("0000000000sessionId="
					+ (sessionId != null ? "****" : null)
					+ ";_transactionData=" + transactionData);

			try {
				// getString throws JSONException when a key is missing, so JSON without
				// "paymentTokenid" or "txid" skips the rest of this block and leaves timestamp
				// null, while transactionJson is already assigned.
				transactionJson = new JSONObject(transactionData);
				paymentTokenId = transactionJson.getString("paymentTokenid");
				txid = transactionJson.getString("txid");
				LogUtils.info("txid===" + txid);

				Date time = new Date();
				timestamp = Long.toString(time.getTime());

				// Without a txid the current time is used instead
				if (txid.equals(""))
					transactionJson.put("txid", timestamp);
				else {
					txid = extras.getString("txid");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			LogUtils.info("1111111111");
		}

		// Each of these ids must be in activity_payment, or the setOnClickListener call on the
		// null result throws.
		identifyButton=(Button)this.findViewById(R.id.identify_button);
		verifyButton=(Button)this.findViewById(R.id.verify_button);
		sendOtpButton=(Button)this.findViewById(R.id.send_otp);
		confirmButton=(Button)this.findViewById(R.id.confirm_transaction);
		backButton=(Button)this.findViewById(R.id.back_button);
		identifyButton.setOnClickListener(this);
		verifyButton.setOnClickListener(this);
		sendOtpButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.verify_button:
			verifyTransaction2();
			break;
		case R.id.identify_button:
			// Taken from the secure field on the UI thread, before the background task starts.
			enteredAccount = accountFragment.getSecureText().toString();

			new AsyncTask<String, Void, JSONObject>() {

				@Override
				protected JSONObject doInBackground(String... params) {

					return requestAccountValidation(params);
				}

				protected JSONObject requestAccountValidation(String... params) {
					// Runs on the AsyncTask worker thread, so the network call does not block the
					// UI.
					return DollarRechargeToNorrarenActivity.acledaClient.accountValidation(sessionId,
							enteredAccount, paymentOption, paymentTokenId);
				}

				@Override
				protected void onPostExecute(JSONObject result) {

					handleAccountValidation(result);
				}

				protected void handleAccountValidation(JSONObject response) {
					super.onPostExecute(response);
					// A null reply, or one without "result", gets only the generic failure toast.
					if (response != null && response.has("result")) {
						Gson gson = new Gson();
						Log.i("AAA", "AccountValidation-result="
								+ gson.toJson(response));

						try {
							JSONObject result = response.getJSONObject("result");

							// Any code other than 0 shows the code and errorDetails; a reply
							// lacking errorDetails throws JSONException, which is caught and
							// logged with no toast.
							if (result.getInt("code") == 0) {
								JSONObject xUDetails = result
										.getJSONObject("xUDetails");

								JSONObject xCIF = xUDetails
										.getJSONObject("xCIF");

								ibUserid = xCIF.getString("ibUserid");
								username = xCIF.getString("username");

								((EditText) PaymentActivity.this
										.findViewById(R.id.accName_EditText))
										.setText(username);

								JSONArray accountList = xCIF
										.getJSONArray("accountList");

								int tokenType = xCIF.getInt("tokenType");

								Log.i("AAAA", "tokenType==" + tokenType);
								// Only the first entry of accountList is used; an empty list
								// throws JSONException here, after the username was already shown.
								accountNumber = accountList.getJSONObject(0)
										.getString("accountNumber");
								currencyCode = accountList.getJSONObject(0)
										.getString("currencyCode");

								// Writes the resolved account number back into the secure field,
								// so the code-send call started right after reads that number.
								accountFragment.setTextWithType(accountNumber,
										TextView.BufferType.EDITABLE);

								((EditText) PaymentActivity.this
										.findViewById(R.id.accNo_EditText))
										.setText(accountNumber);

								Toast.makeText(
										getApplicationContext(),
										"AccountValidation Transaction success",
										Toast.LENGTH_SHORT).show();

								// A successful validation chains straight into requesting the
								// one-time code, which starts a second task from the UI thread.
								sendSecurityCode2();

							} else {
								Toast.makeText(
										getApplicationContext(),
										"AccountValidation Failed code:"
												+ result.getString("code")
												+ " errorDetails :"
												+ result.getString("errorDetails"),
										Toast.LENGTH_LONG).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					} else {
						Toast.makeText(getApplicationContext(),
								"Failed to get Response", Toast.LENGTH_SHORT)
								.show();
					}
				}

			}.execute();

			break;
		// Manual resend; it uses whatever ibUserid and currencyCode hold, which are still empty if
		// no validation has succeeded.
		case R.id.send_otp:

			sendSecurityCode2();

			break;
		case  R.id.confirm_transaction:

			confirmTransaction();

			break;

		case R.id.back_button:

			finish();


			break;
		case R.id.reverse_button:

			if (getIntent().getExtras() != null) {

				JSONObject responseObj = DollarRechargeToNorrarenActivity.acledaClient.reverseTransaction(
						sessionId, paymentTokenId,
						DollarRechargeToNorrarenActivity.encryptKey, coreRefNum);

				if (responseObj != null && responseObj.has("result")) {

					try {
						JSONObject result = responseObj.getJSONObject("result");

						if (result.getInt("code") == 0) {
							Toast.makeText(getApplicationContext(),
									"Reverse Transaction Successfully",
									Toast.LENGTH_SHORT).show();

						} else {
							Toast.makeText(
									getApplicationContext(),
									"Reverse Transaction Failed code:"
											+ result.getString("code")
											+ " errorDetails :"
											+ result.getString("errorDetails"),
									Toast.LENGTH_LONG).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else {
					Toast.makeText(getApplicationContext(),
							"Failed to get Response", Toast.LENGTH_SHORT)
							.show();
				}

			}

			break;
		default:
			break;
		}
	}

	private void verifyTransaction2() {

		LogUtils.info("verifyTransaction()------------");
		int selectRadio = radioGroup.getCheckedRadioButtonId();
		Bundle extras = getIntent().getExtras();
		View selectView = findViewById(selectRadio);
		String selectText = ((RadioButton) selectView).getText().toString();
		enteredAccount = accountFragment.getSecureText().toString();
		// Read on the UI thread and made final so the anonymous task can capture it.
		final String otpCode = ((EditText) findViewById(R.id.otp_editText))
				.getText().toString();

		new AsyncTask<String, Void, JSONObject>() {

			@Override
			protected JSONObject doInBackground(String... params) {

				return requestVerifyTransaction(params);
			}

			protected JSONObject requestVerifyTransaction(String... params) {

				// The secure field is read again here on the worker thread, alongside
				// enteredAccount captured at click time.
				return DollarRechargeToNorrarenActivity.acledaClient.verifyTransaction(sessionId,
						accountFragment.getSecureText().toString(),
						currencyCode, enteredAccount, ibUserid, otpCode,
						paymentOption, transactionJson);
			}

			@Override
			protected void onPostExecute(JSONObject result) {
				handleVerifyTransaction(result);
			}

			protected void handleVerifyTransaction(JSONObject response) {
				super.onPostExecute(response);
				LogUtils.info("verifyTransactio-response===" + response);
				if (response != null && response.has("result")) {

					try {
						JSONObject result = response.getJSONObject("result");

						// Stored before the code is checked, so a reply with a non-zero code can
						// still set coreRefNum.
						if (result.has("coreRefNum")) {
							coreRefNum = result.getString("coreRefNum");
						}

						if (result.getInt("code") == 0) {
							Toast.makeText(getApplicationContext(),
									"Verify Transaction Successfully",
									Toast.LENGTH_SHORT).show();

							Log.i("AAAA", "---------");

							// Code 0 is not enough to chain on: errorDetails must equal "SUCCESS"
							// ignoring case, so "success" passes while any other text shows a
							// failure toast after the verify success toast.
							if (result.getString("errorDetails")
									.equalsIgnoreCase("SUCCESS")) {

								Toast.makeText(
										getApplicationContext(),
										"GetTransactionStatus Transaction success",
										Toast.LENGTH_SHORT).show();

								// After a verify, this status check finishes the activity only if
								// a confirmation has already set transactionConfirmed.
								getTransactionStatus2();

							} else {

								Toast.makeText(
										getApplicationContext(),
										"GetTransactionStatus Failed code:"
												+ result.getString("code")
												+ " errorDetails :"
												+ result.getString("errorDetails"),
										Toast.LENGTH_LONG).show();
							}

						} else {
							Toast.makeText(
									getApplicationContext(),
									"Verify Transaction Failed code:"
											+ result.getString("code")
											+ " errorDetails :"
											+ result.getString("errorDetails"),
									Toast.LENGTH_LONG).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else {
					Toast.makeText(getApplicationContext(),
							"Failed to get Response", Toast.LENGTH_SHORT)
							.show();
				}
			}

		}.execute();
	}

	/**
	 * Shared status check for the verify and confirm paths; it queries by session id and payment
	 * token only.
	 */
	private void getTransactionStatus2() {

		LogUtils.info("getTransactionStatus()------------");
		new AsyncTask<String, Void, JSONObject>() {

			@Override
			protected JSONObject doInBackground(String... params) {
				return requestTransactionStatus(params);
			}

			protected JSONObject requestTransactionStatus(String... params) {

				// Runs on the worker thread; sessionId and paymentTokenId are null if onCreate did
				// not set them.
				return DollarRechargeToNorrarenActivity.acledaClient.getCurrentTransactionStatus(sessionId,
						paymentTokenId);
			}

			@Override
			protected void onPostExecute(JSONObject result) {
				handleTransactionStatus(result);
			}

			protected void handleTransactionStatus(JSONObject response) {
				super.onPostExecute(response);
				if (response != null && response.has("result")) {

					try {
						JSONObject result = response.getJSONObject("result");
						if (result.getInt("code") == 0) {
							Toast.makeText(getApplicationContext(),
									"GetTransactionStatus Transaction success",
									Toast.LENGTH_SHORT).show();

							// Close only once the transaction was confirmed
							if (transactionConfirmed == true)
								finish();
						} else {
							Toast.makeText(
									getApplicationContext(),
									"GetTransactionStatus Failed code:"
											+ result.getString("code")
											+ " errorDetails :"
											+ result.getString("errorDetails"),
									Toast.LENGTH_LONG).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else {
					Toast.makeText(getApplicationContext(),
							"Failed to get Response", Toast.LENGTH_SHORT)
							.show();
				}
			}

		}.execute();
	}

	private void sendSecurityCode2() {
		LogUtils.info("sendSecurityCode()----------");
		// Captured on the UI thread; after a successful validation this is the account number
		// written into the field by that step.
		final String accountNo = accountFragment.getSecureText().toString();

		new AsyncTask<String, Void, JSONObject>() {

			@Override
			protected JSONObject doInBackground(String... params) {
				return requestSecurityCode(params);
			}

			protected JSONObject requestSecurityCode(String... params) {
				LogUtils.info("SendSecurityCode--sessionId="
						+ (sessionId != null ? "****" : null));
				LogUtils.info("SendSecurityCode--accNo=" + accountNo);
				LogUtils.info("SendSecurityCode--currencyCode=" + currencyCode);
				LogUtils.info("SendSecurityCode--ibUserid=" + ibUserid);
				LogUtils.info("SendSecurityCode--paymentOption="
						+ paymentOption);
				// transactionJson may be null here; it is then logged as "null".
				LogUtils.info("SendSecurityCode--transactionData="
						+ transactionJson);

				return DollarRechargeToNorrarenActivity.acledaClient.sendSecurityCode(sessionId, accountNo,
						currencyCode, ibUserid, paymentOption, transactionJson);
			}

			@Override
			protected void onPostExecute(JSONObject result) {
				handleSecurityCode(result);
			}

			protected void handleSecurityCode(JSONObject response) {
				super.onPostExecute(response);
				// Only the presence of "result" is checked; a non-zero code is logged but not
				// shown to the user.
				if (response != null && response.has("result")) {
					Gson gson = new Gson();
					LogUtils.info("AccountValidation-result="
							+ gson.toJson(response));
				} else {
					Toast.makeText(getApplicationContext(),
							"Failed to get Response", Toast.LENGTH_SHORT)
							.show();
				}
			}
		}.execute();
	}

	/**
	 * Confirmation sends the session id, the payment token and the static encryptKey of
	 * DollarRechargeToNorrarenActivity; it does not use the account or code fields.
	 */
	private void confirmTransaction() {

		new AsyncTask<String, Void, JSONObject>() {

			@Override
			protected JSONObject doInBackground(String... params) {
				return requestConfirmation(params);
			}

			protected JSONObject requestConfirmation(String... params) {

				return DollarRechargeToNorrarenActivity.acledaClient
						.confirmTransaction(sessionId, paymentTokenId,
								DollarRechargeToNorrarenActivity.encryptKey);
			}

			@Override
			protected void onPostExecute(JSONObject result) {
				handleConfirmation(result);
			}

			protected void handleConfirmation(JSONObject response) {
				super.onPostExecute(response);

				// A missing or result-less reply leaves transactionConfirmed false, so no later
				// status check will close the screen.
				if (response != null && response.has("result")) {

					try {
						JSONObject result = response.getJSONObject("result");

						if (result.getInt("code") == 0) {
							Toast.makeText(getApplicationContext(),
									"Confirm Transaction Successfully",
									Toast.LENGTH_SHORT).show();
							// The flag is set before the status request starts, so that check's
							// success handler sees it and finishes the activity.
							transactionConfirmed = true;
							getTransactionStatus2();

						} else {
							// A non-zero code leaves transactionConfirmed unchanged, so the user
							// can press confirm again.
							Toast.makeText(
									getApplicationContext(),
									"Confirm Transaction Failed code:"
											+ result.getString("code")
											+ " errorDetails :"
											+ result.getString("errorDetails"),
									Toast.LENGTH_LONG).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else {
					Toast.makeText(getApplicationContext(),
							"Failed to get Response", Toast.LENGTH_SHORT)
							.show();
				}
			}

		}.execute();
	}

}
