package com.norraren.huionenew.vm.activity.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norraren.huionenew.MyApplication;
import com.norraren.huionenew.R;
import com.norraren.huionenew.utils.EasyAES;
import com.norraren.huionenew.utils.Md5Utils;
import com.norraren.huionenew.utils.ParamEncryptUtils;
import com.norraren.huionenew.utils.ResourceUtils;
import com.norraren.huionenew.vm.activity.bills.OnlinePayDetailActivity;
import com.norraren.huionenew.vm.activity.bills.TransferAccountDetailOnlyActivity;
import com.norraren.huionenew.vm.activity.bills.TransferAccountOrderListActivity;
import com.norraren.huionenew.vm.JobsTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.PayMethods;
import standin.WalletServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayJobsTest extends JobsTestBase {
    private WalletServer.Member me;
    private WalletServer.Member other;

    @Before
    public void setUp() throws Exception {
        me = device.server.addMember("+855-12345678", "secret1");
        me.name = "Dara Sok";
        device.server.setPayPassword(me, "123456");
        device.server.setBalance(me, "USD", "100");
        other = device.server.addMember("+855-87654321", "secret2");
        other.name = "Sophea Chan";
    }

    private static BigDecimal usd(WalletServer.Member member) {
        return member.accounts.get("2").amount;
    }

    private void startTransferTo(String phone) {
        device.tap("tv_main_transfer").type("et_account", phone).tap("tv_confirm_transfer");
    }

    private WalletServer.Member merchant() {
        WalletServer.Member merchant = device.server.addMember("+855-11223344", "secret3");
        merchant.name = "Lucky Mart";
        merchant.isMerchant = "1";
        return merchant;
    }

    @Test
    public void transferMovesMoneyAndShowsInHistory() {
        logIn();
        startTransferTo("87654321");
        assertEquals(TransferAccountsActivity.class, device.top().getClass());
        assertEquals("+855-87654321", text("tv_tel"));
        device.type("et_amount", "5").type("et_message", "lunch").tap("btn_transfer_accounts");
        device.tap("tv_submit");
        device.keys("123456");
        assertEquals(PaySuccessNewActivity.class, device.top().getClass());
        assertEquals(new BigDecimal("95"), usd(me));
        assertEquals(new BigDecimal("5"), usd(other));
        device.tap("tv_done").tap("rl_right");
        assertEquals(TransferAccountOrderListActivity.class, device.top().getClass());
        assertTrue(device.screen().contains("\"-$5\""));
    }

    @Test
    public void transferRefusesEmptyAndUnknownAccounts() {
        logIn();
        device.tap("tv_main_transfer").tap("tv_confirm_transfer");
        assertEquals(ResourceUtils.getString(R.string.account_cannot_be_null), device.toast());
        device.type("et_account", "99999999").tap("tv_confirm_transfer");
        assertEquals("This account does not exist", device.toast());
        assertEquals(TransferAccountFirstActivity.class, device.top().getClass());
    }

    @Test
    public void transferChecksAmountAndPayPassword() {
        logIn();
        startTransferTo("87654321");
        device.tap("btn_transfer_accounts");
        assertEquals(ResourceUtils.getString(R.string.jine_cannot_be_null), device.toast());
        device.type("et_amount", "500");
        assertEquals("50", text("et_amount"));
        assertEquals(ResourceUtils.getString(R.string.a_exchange_choice_tips), text("tv_dialog_message"));
        device.tap("tv_dialog_cancel").type("et_amount", "5").tap("btn_transfer_accounts").tap("tv_submit");
        device.keys("111111");
        assertEquals("Wrong pay password", text("tv_dialog_message"));
        assertEquals(new BigDecimal("100"), usd(me));
        device.tap("tv_dialog_confirm");
        device.keys("123456");
        assertEquals(PaySuccessNewActivity.class, device.top().getClass());
        assertEquals(new BigDecimal("95"), usd(me));
    }

    @Test
    public void transferAmountKeepsItsDigitsWhenItsPointIsDeletedPastTheBalance() {
        logIn();
        startTransferTo("87654321");
        device.type("et_amount", "10.5");
        // the decimal point taken out with the cursor after it: 105 is past the balance of 100
        Editable amount = ((EditText) device.find("et_amount")).getText();
        Selection.setSelection(amount, 3);
        amount.delete(2, 3);
        device.settle();
        assertEquals("10.5", text("et_amount"));
        assertEquals(ResourceUtils.getString(R.string.a_exchange_choice_tips), text("tv_dialog_message"));
    }

    @Test
    public void transferOf2000NeedsVerifiedIdentity() {
        device.server.setBalance(me, "USD", "3000");
        logIn();
        startTransferTo("87654321");
        device.type("et_amount", "2000").tap("btn_transfer_accounts");
        assertEquals(ResourceUtils.getString(R.string.kaishijiaoyizhiqianxuyaowanchengrenzheng), text("tv_dialog_message"));
    }

    @Test
    public void payeeNameIsVerifiedByItsLastCharacter() {
        logIn();
        startTransferTo("87654321");
        assertEquals("Sophea Cha*", text("tv_name"));
        device.tap("tv_check_account").type("et_name_dialog", "x").tap("tv_sure");
        assertEquals(ResourceUtils.getString(R.string.verification_failed), text("tv_title"));
        device.tap("tv_sure").tap("tv_check_account").type("et_name_dialog", "n").tap("tv_sure");
        assertEquals(ResourceUtils.getString(R.string.verification_success), text("tv_title"));
        assertEquals("Sophea Chan", text("tv_name"));
    }

    @Test
    public void transferWithoutUsdAccountUsesTheFirstAccount() {
        logIn();
        me.accounts.remove("2");
        device.server.setBalance(me, "CNY", "20");
        startTransferTo("87654321");
        assertEquals(TransferAccountsActivity.class, device.top().getClass());
        assertTrue(text("tv_currency").matches("KHR|CNY"));
    }

    /** Another member's phone pays this member by transfer, as its app calls the server. */
    private void otherPaysMe(String amount) throws Exception {
        other.token = "other-token";
        device.server.setPayPassword(other, "654321");
        device.server.setBalance(other, "USD", "50");
        Map<String, String> params = new HashMap<>();
        params.put("m", "transfer");
        params.put("token", other.token);
        params.put("customerId", other.customerId);
        params.put("accId", other.accounts.get("2").accId);
        params.put("toAccNo", me.tel);
        params.put("amount", amount);
        params.put("biz", "5");
        params.put("fundPwd", Md5Utils.md5("654321"));
        Request request = new Request.Builder().url(MyApplication.apiUrl)
                .post(new FormBody.Builder().add("x", ParamEncryptUtils.encryptParams(params)).build()).build();
        assertTrue(new OkHttpClient().newCall(request).execute().body().string().contains("\"code\":\"1\""));
    }

    private String shownQrCode() throws Exception {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) device.find("iv")).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void receivingCodeCarriesAmountAndListsIncomingPayments() throws Exception {
        logIn();
        device.tap("tv_main_receive").tap("tv_ok").tap("tv_set_amount");
        device.type("et_amount", "12.5").tap("tv_ok");
        assertEquals(MyCodeActivity.class, device.top().getClass());
        String code = EasyAES.decrypt(shownQrCode());
        assertTrue(code, code.contains("\"amount\":\"12.5\"") && code.contains("\"toAccNo\":\"" + me.accounts.get("2").accountNo + "\""));
        otherPaysMe("3");
        device.waitSeconds(5);
        assertTrue(device.screen().contains("0: \"Sophea Chan\" \"+$3\""));
    }

    @Test
    public void receivingCodeRefusesZeroAmount() {
        logIn();
        device.tap("tv_main_receive").tap("tv_ok").tap("tv_set_amount");
        device.type("et_amount", "0").tap("tv_ok");
        assertEquals(ResourceUtils.getString(R.string.balance_is_not_zero), device.toast());
        assertEquals(SetMyQRCodeActivity.class, device.top().getClass());
    }

    @Test
    public void receivingCodeAmountTakesTheDigitTypedOverASelection() throws Exception {
        logIn();
        device.tap("tv_main_receive").tap("tv_ok").tap("tv_set_amount");
        device.type("et_amount", "50");
        // the person selects the 5 and types 8 over it
        Editable amount = ((EditText) device.find("et_amount")).getText();
        Selection.setSelection(amount, 0, 1);
        amount.replace(0, 1, "8");
        device.settle();
        assertEquals("80", text("et_amount"));
        device.tap("tv_ok");
        String code = EasyAES.decrypt(shownQrCode());
        assertTrue(code, code.contains("\"amount\":\"80\""));
    }

    @Test
    public void receivingCodeAmountRefusesAPastedSecondPoint() {
        logIn();
        device.tap("tv_main_receive").tap("tv_ok").tap("tv_set_amount");
        device.type("et_amount", "2.5");
        // the person pastes "1.5" after it
        Editable amount = ((EditText) device.find("et_amount")).getText();
        amount.insert(amount.length(), "1.5");
        device.settle();
        assertEquals("2.5", text("et_amount"));
        assertEquals(SetMyQRCodeActivity.class, device.top().getClass());
    }

    private static String orderCode(WalletServer.Order order) {
        return EasyAES.encrypt("ID" + order.sn);
    }

    @Test
    public void scannedOrderCodeIsPaidToTheMerchant() {
        WalletServer.Member merchant = merchant();
        WalletServer.Order order = PayMethods.addApiOrder(device.server, merchant, "USD", "7.5");
        logIn();
        device.tap("tv_main_scan").scan(orderCode(order));
        assertEquals(ScanCodePayActivity.class, device.top().getClass());
        assertEquals("Lucky Mart", text("tv_receiver_name"));
        assertEquals("7.5", text("et_amount"));
        device.tap("btn_transfer_accounts").tap("tv_submit");
        device.keys("123456");
        assertEquals(PaySuccessNewActivity.class, device.top().getClass());
        assertEquals(new BigDecimal("92.5"), usd(me));
        // a merchant's takings are frozen until they arrive
        assertEquals(new BigDecimal("7.5"), merchant.accounts.get("2").freeze);
    }

    @Test
    public void orderCodeFromAlbumPictureIsRead() throws Exception {
        WalletServer.Order order = PayMethods.addApiOrder(device.server, merchant(), "USD", "7.5");
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(orderCode(order), com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
            }
        }
        File picture = File.createTempFile("order-code", ".png");
        javax.imageio.ImageIO.write(image, "png", picture);
        logIn();
        device.tap("tv_main_scan").tap("iv_title_right").pick(picture.getPath());
        assertEquals(ScanCodePayActivity.class, device.top().getClass());
        assertEquals("7.5", text("et_amount"));
    }

    @Test
    public void unreadableCodeIsRefused() {
        logIn();
        device.tap("tv_main_scan").scan("just some text");
        assertEquals(ResourceUtils.getString(R.string.wufashibiedeerweima), device.toast());
        assertEquals(NewScanCodeActivity.class, device.top().getClass());
    }

    @Test
    public void rielAmountOfAThousandIsShownGrouped() {
        logIn();
        String json = "{\"toAccNo\":\"" + other.tel + "\",\"name\":\"Sophea Chan\",\"ccy\":\"USD\",\"currency\":\"KHR\",\"out_id\":\"7\"}";
        // a merchant's riel code, as the scanner hands it to the pay screen
        device.top().startActivity(new Intent(device.top(), ScanCodePayActivity.class).putExtra("json", json));
        device.settle();
        device.type("et_amount", "1000");
        assertEquals("1 000", text("et_amount"));
        assertEquals("0.25", text("tv_dollar_amount_pass"));
    }

    @Test
    public void merchantCannotPayItsOwnOrder() {
        WalletServer.Order order = PayMethods.addApiOrder(device.server, me, "USD", "7.5");
        logIn();
        device.tap("tv_main_scan").scan(orderCode(order));
        device.tap("btn_transfer_accounts").tap("tv_submit");
        device.keys("123456");
        assertEquals("You can't pay your own order", device.toast());
        assertEquals(new BigDecimal("100"), usd(me));
    }

    /** The merchant's till charges the pay code shown, as the start's action "till <phone> <amount>" does. */
    private void tillCharges(WalletServer.Member merchant, String amount) {
        device.till(merchant.tel.substring(merchant.tel.indexOf('-') + 1), amount);
    }

    @Test
    public void payCodeChargeAboveTheFreeLimitTakesThePayPassword() {
        WalletServer.Member merchant = merchant();
        logIn();
        device.tap("tv_main_pay_code");
        assertEquals(ResourceUtils.getContext().getString(R.string.pay_code_tips, "20"), text("tv_mm_tips"));
        tillCharges(merchant, "50");
        device.waitSeconds(5).tap("tv_submit");
        device.keys("111111");
        assertEquals("Wrong pay password", text("tv_dialog_message"));
        device.tap("tv_dialog_cancel");
        device.keys("123456");
        assertEquals(PaySuccessActivity.class, device.top().getClass());
        assertEquals(new BigDecimal("50"), usd(me));
        assertEquals(new BigDecimal("50"), merchant.accounts.get("2").freeze);
    }

    @Test
    public void payCodeChargeWithinTheFreeLimitNeedsNoPassword() {
        WalletServer.Member merchant = merchant();
        logIn();
        device.tap("tv_main_pay_code");
        tillCharges(merchant, "5");
        device.waitSeconds(5);
        assertEquals(PaySuccessActivity.class, device.top().getClass());
        assertEquals("$5", text("tv_amount"));
        assertEquals(new BigDecimal("95"), usd(me));
    }

    @Test
    public void paySuccessShowsThePrizeAndOpensTheBill() {
        Map<String, Object> prize = new LinkedHashMap<>();
        prize.put("amount", "0.50");
        prize.put("link", "");
        me.extra.put("lottery", prize);
        logIn();
        startTransferTo("87654321");
        device.type("et_amount", "5").tap("btn_transfer_accounts").tap("tv_submit");
        device.keys("123456");
        assertEquals("0.50", text("tv_hongbao_amount"));
        String sn = device.server.orders.get(device.server.orders.size() - 1).sn;
        device.tap("tv_bill");
        assertEquals(TransferAccountDetailOnlyActivity.class, device.top().getClass());
        assertEquals(sn, device.top().getIntent().getStringExtra("sn"));
    }

    @Test
    public void payCodeSuccessOpensTheOnlinePaymentBill() {
        logIn();
        device.tap("tv_main_pay_code");
        tillCharges(merchant(), "5");
        device.waitSeconds(5).tap("tv_bill");
        assertEquals(OnlinePayDetailActivity.class, device.top().getClass());
    }

    @Test
    public void amountWithTwoPointsLeavesTheTransferOff() {
        logIn();
        startTransferTo("87654321");
        device.type("et_amount", "1.2.");
        assertEquals("1.2.", text("et_amount"));
        assertFalse(device.find("btn_transfer_accounts").isEnabled());
    }
}
