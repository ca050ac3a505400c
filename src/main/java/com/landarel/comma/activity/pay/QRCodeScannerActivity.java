/*
 * Hosts a ZXing camera scanner inside contentFrame, configured by the "arg_qr_mode" and
 * "arg_title" extras. initView builds the scanner, onResume registers this activity as result
 * handler and starts the camera, and onPause and onDestroy stop it. In friend-add mode each
 * decoded text is sent to FriendViewModel.setAddFriend while the loading overlay shows. The
 * add-friend observer hides the overlay, toasts, resumes the preview and on success asks for the
 * friend list, whose observer caches it in Preferences.
 */
package com.landarel.comma.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.zxing.Result;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.FriendList;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityQrCodeScannerBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.utils.LoadingViewManager;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRCodeScannerActivity extends BaseActivity<ActivityQrCodeScannerBinding> implements ZXingScannerView.ResultHandler {

    /**
     * Values expected in the "arg_qr_mode" extra; they choose button visibility, border style and
     * whether handleResult acts.
     */
    public static final int MODE_FRIENDS_ADD = 1;
    public static final int MODE_QR_PAY = 2;

    /**
     * Request code for the gallery chooser, matched again in onActivityResult.
     */
    public static final int PICK_IMAGE = 1001;
    private ZXingScannerView mScannerView;

    /**
     * Created in initView around rlProgress; each request shows it and each observer callback
     * hides it.
     */
    private LoadingViewManager mLoadingManager = null;
    private int mQRMode = MODE_FRIENDS_ADD;
    private String mTitle = "";

    private FriendViewModel mFriendViewModel;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_qr_code_scanner;
  }

  @Override
  protected void initializeUIComponent() {
  }

    /**
     * Viewfinder drawn over the camera preview; both constructors run init so the paint and square
     * shape are set whichever one the view system uses.
     */
    private static class CustomViewFinderView extends ViewFinderView {
        public static final String TRADE_MARK_TEXT = "";
        public static final int TRADE_MARK_TEXT_SIZE_SP = 40;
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
            // Converts the 40sp size to pixels using the display's scaled density, e.g. a scaled
            // density of 3 gives 120 px.
            float textPixelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    TRADE_MARK_TEXT_SIZE_SP, getResources().getDisplayMetrics());
            PAINT.setTextSize(textPixelSize);
            setSquareViewFinder(true);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
        }

        /**
         * With a framing rect, the text baseline sits one text height plus 10 px below it, e.g.
         * bottom 800 and 120 px text give 930, left-aligned with the rect.
         */
        private void drawTradeMark(Canvas canvas) {
            Rect framingRect = getFramingRect();
            float tradeMarkTop;
            float tradeMarkLeft;
            if (framingRect != null) {
                tradeMarkTop = framingRect.bottom + PAINT.getTextSize() + 10;
                tradeMarkLeft = framingRect.left;
            } else {
                tradeMarkTop = 10;
                tradeMarkLeft = canvas.getHeight() - PAINT.getTextSize() - 10;
            }
            canvas.drawText(TRADE_MARK_TEXT, tradeMarkLeft, tradeMarkTop, PAINT);
        }
    }

    @Override
    protected void initView() {
        initObserve();

        // Both a missing extras bundle and a missing key give the same defaults: friend-add mode
        // and the qr_code_reader title.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mQRMode = getIntent().getExtras().getInt("arg_qr_mode", MODE_FRIENDS_ADD);
            mTitle = getIntent().getExtras().getString("arg_title", getString(R.string.qr_code_reader));
        } else {
            mQRMode = MODE_FRIENDS_ADD;
            mTitle = getString(R.string.qr_code_reader);
        }

        mBinding.textTitle.setText(mTitle);
        // The my-QR and gallery buttons are only offered in friend-add mode.
        mBinding.rlButtonContainer.setVisibility((mQRMode == MODE_FRIENDS_ADD) ? View.VISIBLE : View.GONE);
        mLoadingManager = new LoadingViewManager(this, mBinding.rlProgress);

        // The anonymous subclass overrides createViewFinderView so the scanner draws
        // CustomViewFinderView instead of the library's default finder.
        mScannerView = new ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                return new CustomViewFinderView(context);
            }
        };

        if (mQRMode == MODE_FRIENDS_ADD) { // 친구 추가 모드
            // 테두리 색
            mScannerView.setBorderColor(Color.parseColor("#4eaee8"));
            // 테두리 두께
            mScannerView.setBorderStrokeWidth(10);
        } else { // QR 결제 모드
            // 테두리 색
            mScannerView.setBorderColor(Color.parseColor("#00f7ff"));
            // 테두리 두께
            mScannerView.setBorderStrokeWidth(7);
        }

        // onResume, onPause and onDestroy all dereference mScannerView, so it has to be created
        // here before those lifecycle calls.
        mBinding.contentFrame.addView(mScannerView);
    }

  @Override
  protected void setUIEventListener() {
      mBinding.llBtnMyQr.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Opens the user's own QR code screen and closes the scanner rather than leaving it
              // under it.
              Navigator.goMyQrCode(QRCodeScannerActivity.this);
              finish();
          }
      });

      mBinding.llBtnGallery.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              requestGallery();
          }
      });
  }

    private void requestGallery() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            String[] mimetypes = {"image/*"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        } else {
            intent.setType("image/*");
        }
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Media"), PICK_IMAGE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set before startCamera so that decoded frames are delivered to
        // handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released while the screen is not in the foreground; onResume starts it
        // again.
        mScannerView.stopCamera();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(QRCodeScannerActivity.this, "친구등록 실패", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        // The decoded text itself is used as the target xid for the friend request.
        final String result = rawResult.getText();
        Log.e("@@@TAG", "result :: " + result);
        if (mQRMode == MODE_FRIENDS_ADD) { // 친구 추가
            requestAddFriend(result);
        }
    }

    private void initObserve() {
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(this);
        // Success toasts, resumes the preview and refreshes the friend list; error toasts the
        // resource message and resumes the preview. Any other status only hides the overlay.
        mFriendViewModel.getAddFriend().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(@Nullable Resource<Void> resource) {
                mLoadingManager.show(false);
                if (resource.status == Status.SUCCESS) {
                    Toast.makeText(QRCodeScannerActivity.this, getString(R.string.friend_add_complete_msg), Toast.LENGTH_SHORT).show();
                    mScannerView.resumeCameraPreview(QRCodeScannerActivity.this);
                    requestFriendList();
                } else if (resource.status == Status.ERROR) {
                    Toast.makeText(QRCodeScannerActivity.this, resource.message, Toast.LENGTH_SHORT).show();
                    mScannerView.resumeCameraPreview(QRCodeScannerActivity.this);
                }
            }
        });

        // Only a successful load replaces the cached friend list; an error leaves the cache as it
        // was.
        mFriendViewModel.getFriendList().observe(this, new Observer<Resource<FriendList>>() {
            @Override
            public void onChanged(@Nullable Resource<FriendList> resource) {
                mLoadingManager.show(false);
                if (resource.status == Status.SUCCESS) {
                    Preferences.setFrinedListCache(resource.data);
                } else if (resource.status == Status.ERROR) {
                }
            }
        });
    }

    /**
     * The result arrives through the getFriendList observer registered in initObserve.
     */
    private void requestFriendList() {
        mLoadingManager.show(true);
        mFriendViewModel.setFriendListValue();
    }

    /**
     * The outcome is reported through the getAddFriend observer, which also hides the overlay
     * shown here.
     */
    private void requestAddFriend(final String targetXid) {
        mLoadingManager.show(true);
        mFriendViewModel.setAddFriend(targetXid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the camera again when the activity is destroyed.
        mScannerView.stopCamera();
    }
}
