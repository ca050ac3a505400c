/*
 * Shows the user's own payment codes and scans another party's QR code to start a payment. The
 * cached login user from Preferences feeds a QR image of user_xid, a masked card number and a
 * CODE_128 barcode of the full card number, while the user info is refreshed through
 * UserViewModel. A scanned text goes to the view model's search request. Its observer then opens
 * the franchise payment screen when the result has a franchise_xid, or the friend remit screen
 * otherwise, and closes this screen. The scanner view is built in initView, and onResume, onPause
 * and onDestroy start and stop its camera.
 */
package com.landarel.comma.activity.pay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.data.UserSearchInfo;
import com.landarel.comma.databinding.ActivityQrPaymentBinding;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.BarcodeGenerator;
import com.landarel.comma.utils.LoadingViewManager;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QrPaymentActivity extends BaseActivity<ActivityQrPaymentBinding> implements ZXingScannerView.ResultHandler {

    /**
     * Extra key whose string value is the amount shown, formatted, in textCommaPay.
     */
    public static final String ARG_COMMA_PAY = "arg_comma_pay";
    private ZXingScannerView mScannerView;
    private LoadingViewManager mLoadingManager = null;

    /**
     * Holds "" until initView reads the extra, and "0" when the extras lack the key.
     */
    private String mCommaPay = "";
    private UserViewModel mUserViewModel;
    /**
     * Kept as a field so the generated QR image stays referenced after it is put into imgQrcode.
     */
    private Bitmap mQRBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_payment;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgClose.setOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        // Observers are registered before requestUserInfo fires at the end of initView, so its
        // response has somewhere to land.
        initObserve();
        if(getIntent() != null && getIntent().getExtras() != null) {
            // This must run before setUserInfo, which formats this value into the amount text.
            mCommaPay = getIntent().getExtras().getString(ARG_COMMA_PAY, "0");
        }

        setUserInfo();

        mLoadingManager = new LoadingViewManager(this, mBinding.rlProgress);

        // Anonymous subclass so the scanner draws CustomViewFinderView, with its prompt text, in
        // place of the default viewfinder.
        mScannerView = new ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new CustomViewFinderView(context);
            }
        };
        mScannerView.setBorderColor(Color.parseColor("#ffffff"));
        mScannerView.setBorderStrokeWidth(7);
        mBinding.contentFrame.addView(mScannerView);

        requestUserInfo();

    }
    @Override
    protected void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera(); // Start camera on resume
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera while the screen is in the background; onResume reopens it.
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        // The decoded text is passed on as is, with no format check; the search response decides
        // what it means.
        String searchInfo = result.getText();
        Log.e("@@@TAG", "result :: " + searchInfo);
        requestUserSearchInfo(searchInfo);
    }


    /**
     * Viewfinder that draws a non-square framing box plus a centred prompt string below the box on
     * every draw.
     */
    private static class CustomViewFinderView extends ViewFinderView {
        public static final int TRADE_MARK_TEXT_SIZE_SP = 13;
        public final Paint PAINT = new Paint();

        public CustomViewFinderView(Context context) {
            super(context);
            init();
        }

        public CustomViewFinderView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        private void init() {
            PAINT.setColor(Color.WHITE);
            PAINT.setAntiAlias(true);
            float textPixelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    TRADE_MARK_TEXT_SIZE_SP, getResources().getDisplayMetrics());
            PAINT.setTextSize(textPixelSize);
            PAINT.setTextAlign(Paint.Align.CENTER);
            // A rectangular rather than square framing box is used for scanning.
            setSquareViewFinder(false);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            drawTradeMark(canvas);
        }

        private void drawTradeMark(Canvas canvas) {
            float tradeMarkTop;
            float tradeMarkLeft;
            Rect framingRect = getFramingRect();
            if (framingRect != null) {
                // Text is centre-aligned, so x is the canvas midpoint; y is the text baseline, one
                // text height plus 20 px below the box, e.g. box bottom 900 and text size 39 px
                // gives 959.
                tradeMarkTop = framingRect.bottom + PAINT.getTextSize() + 20;
                tradeMarkLeft = canvas.getWidth() / 2;
            } else {
                tradeMarkTop = 10;
                tradeMarkLeft = canvas.getHeight() - PAINT.getTextSize() - 10;
            }
            canvas.drawText(getContext().getString(R.string.please_scan_in_box), tradeMarkLeft, tradeMarkTop, PAINT);
        }
    }

    private void initObserve() {
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getUserSearchInfo().observe(this, new Observer<Resource<UserSearchInfo>>() {
            @Override
            public void onChanged(Resource<UserSearchInfo> listResource) {
                // Hides the spinner that requestUserSearchInfo showed, whatever the outcome.
                mLoadingManager.show(false);
                if(listResource == null) return;

                if(listResource.status == Status.SUCCESS){
                    // The scanner gives no further results until the preview is resumed, so this
                    // re-arms it before the screen decides whether to leave.
                    mScannerView.resumeCameraPreview(QrPaymentActivity.this);

                    if (listResource.data == null) return;
                    // A non-empty franchise_xid routes to franchise payment; an empty or null one
                    // routes to sending money to a person.
                    if(!TextUtils.isEmpty(listResource.data.franchise_xid)) {
                        Navigator.goQrPayFranchise(QrPaymentActivity.this, listResource.data);
                    } else {
                        Navigator.goOldRemitFriend(QrPaymentActivity.this, listResource.data);
                    }
                    // Both branches close the scanner, so backing out of the next screen does not
                    // return here.
                    finish();
                }else if(listResource.status == Status.ERROR){
                    Toast.makeText(QrPaymentActivity.this, listResource.message, Toast.LENGTH_SHORT).show();
                    // After an error the toast is shown and scanning resumes, letting the user try
                    // another code.
                    mScannerView.resumeCameraPreview(QrPaymentActivity.this);
                }
            }
        });

        mUserViewModel.getUserInfo().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> userResource) {
                if(userResource.status == Status.SUCCESS){
                    // The fresh user is stored but setUserInfo is not called again, so the codes
                    // on screen stay those built from the cached copy.
                    Preferences.setLoginUserInfo(userResource.data);
                    checkUserEmailPopup();
                }else if(userResource.status == Status.ERROR){
                    showAlertDialog(userResource.message);
                }
            }
        });

    }

    private void requestUserInfo(){
        mUserViewModel.setUserInfoValue();
    }

    /**
     * With no cached user nothing is drawn, not even the amount; with no card number the QR code
     * and amount appear but the card text and barcode are left unset.
     */
    private void setUserInfo () {
        User user = Preferences.getLoginUserInfo();
        if (user == null) {
            return;
        }
        generateQRCode(user.user_xid);
        mBinding.textCommaPay.setText(Utils.makeNumberFormat(mCommaPay));

        if(TextUtils.isEmpty(user.c_card_number )) {
            return;
        }

        // Show the first 8 digits and mask the rest
        int length = user.c_card_number.length();
        // Keeps the first 8 characters and stars the rest, e.g. "1234567890123456" becomes
        // "12345678********".
        StringBuilder builder = new StringBuilder();
        for (int cnt = 0; cnt < length ; cnt++) {
            if (cnt < 8) {
                builder.append(user.c_card_number.charAt(cnt));
            } else {
                builder.append("*");
            }
        }
        // Dashes go in from the highest index down so earlier inserts do not shift later
        // positions: the example becomes "1234-5678-****-****". Numbers shorter than 12 characters
        // get no dashes.
        if (builder.length() >= 12) {
            builder.insert(12, "-").insert(8, "-").insert(4, "-");
        }
        mBinding.textCCardNum.setText(builder.toString());

        drawBarcode(user.c_card_number, mBinding.imgBarcode);
    }

    public void generateQRCode(String input) {
        if (TextUtils.isEmpty(input)) {
            return;
        }
        QRCodeWriter writer = new QRCodeWriter();
        try {
            // A fixed 750 by 750 module matrix; the ImageView does any scaling.
            BitMatrix bitMatrix = writer.encode(input, BarcodeFormat.QR_CODE, 750, 750);
            mQRBitmap = toBitmap(bitMatrix);
            mBinding.imgQrcode.setImageBitmap(mQRBitmap);

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies the matrix pixel by pixel, set bits black and clear bits white, into a bitmap of the
     * same size.
     */
    public static Bitmap toBitmap(BitMatrix matrix){
        int height = matrix.getHeight();
        int width = matrix.getWidth();
        // RGB_565 needs no alpha channel for a two-colour image and uses half the memory of
        // ARGB_8888.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        for (int x = 0; x < width; x++){
            for (int y = 0; y < height; y++){
                bmp.setPixel(x, y, matrix.get(x,y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bmp;
    }


    private void drawBarcode(String barcodeValue, ImageView imageView){

        BarcodeGenerator barcodeGenerator = new BarcodeGenerator();
        barcodeGenerator.delegate = new BarcodeGenerator.BarcodeResponse() {
            @Override
            public void postResult(BarcodeFormat type, Bitmap bitmap) {
                // Only a CODE_128 result is shown, matching the type set below.
                if(type == BarcodeFormat.CODE_128){
                    imageView.setImageBitmap(bitmap);
                }
            }
        };

        // Size comes from dimension resources so the barcode matches the layout's pixel size on
        // each screen density.
        int barcodeWidth = getResources().getDimensionPixelOffset(R.dimen.width_834);
        int barcodeHeight= getResources().getDimensionPixelOffset(R.dimen.height_232);

        barcodeGenerator.setBarcodeType(BarcodeFormat.CODE_128);
        barcodeGenerator.setImageWidth(barcodeWidth);
        barcodeGenerator.setImageHeigth(barcodeHeight);
        barcodeGenerator.execute(barcodeValue);

    }

    private void requestUserSearchInfo(String searchInfo){
        // The spinner stays up until the search observer receives a response.
        mLoadingManager.show(true);
        mUserViewModel.setUserSearchInfoValue(searchInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the camera again in case the screen is destroyed without a prior pause.
        mScannerView.stopCamera();
    }
}
