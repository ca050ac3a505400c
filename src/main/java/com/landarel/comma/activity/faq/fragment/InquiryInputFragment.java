/*
 * Lets the user file an inquiry: pick a category from a server-loaded list, enter a subject and
 * body, and optionally pick a file. initView attaches the view model observers first, resets the
 * form, then requests the category list. The send button validates the input and asks EtcViewModel
 * to insert the inquiry. The insert observer reacts to the result and resets the form on success.
 * File picking waits on the read-storage permission, either granted already or granted later in
 * onRequestPermissionsResult, and the picker's result only fills in the shown file name.
 */
package com.landarel.comma.activity.faq.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.activity.faq.InquiryActivity;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.data.QnaCategoryData;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.FragmentInquiryInputBinding;
import com.landarel.comma.lifecycle.EtcViewModel;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.PermissionUtils;
import com.landarel.comma.utils.Preferences;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InquiryInputFragment extends BaseFragment<FragmentInquiryInputBinding> {

    private EtcViewModel mEtcViewModel;
    private List<QnaCategoryData> mCategoryList = new ArrayList<>();
    private String mUserName;
    /**
     * An empty code means no category is chosen; the send button refuses to submit until a dialog
     * selection sets it.
     */
    private String mCategoryCode = "";
    /**
     * Position of the chosen entry in mCategoryList, or -1 when nothing is chosen;
     * initializeUIComponent resets it to -1.
     */
    private int mCategoryIndex = -1;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult to reopen the
     * file picker.
     */
    private static final int READ_PERMISSION_REQUEST_CODE = 2000;
    private static final String[] READ_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Request code for the file chooser started in selectFile; onActivityResult only handles
     * results carrying this code.
     */
    public static final int REQUEST_CODE_MOV = 1001;
    public static final int REQUEST_CODE_PHOTO_CUSTOME = 8101;
    private String mSelectFileUrl = "";
    private String mSelectFilePath = "";
    private File mSelectFile;
    /**
     * Language code handed to each category dialog when it is built; it is updated through
     * translate().
     */
    private String transLangCode = "";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inquiry_input;
    }

    @Override
    protected void initView() {
        // initObserve must run first because it assigns mEtcViewModel, which requestQnaCategory
        // dereferences.
        initObserve();
        initializeUIComponent();
        requestQnaCategory();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.layoutRoot.setOnClickListener(v -> {
            CommonUtils.hideKeypad(getActivity(), mBinding.editContent);
        });

        // Checks run in a fixed order: category, then subject, then content. The first empty one
        // shows its own toast and stops. For example, a filled subject with no category still gets
        // the category message.
        mBinding.btnSend.setOnClickListener(v -> {

            String subject = mBinding.editSubject.getText().toString();
            String content = mBinding.editContent.getText().toString();

            if(TextUtils.isEmpty(mCategoryCode)) {
                Toast.makeText(getActivity(), getString(R.string.inquriy_text_input_validataion_type), Toast.LENGTH_SHORT).show();
                return;
            }

            if(TextUtils.isEmpty(subject)) {
                Toast.makeText(getActivity(), getString(R.string.bug_report_validation_1), Toast.LENGTH_SHORT).show();
                return;
            }

            if(TextUtils.isEmpty(content)) {
                Toast.makeText(getActivity(), getString(R.string.bug_report_validation_2), Toast.LENGTH_SHORT).show();
                return;
            }

            // The writer name sent is the one read from the stored login info in
            // initializeUIComponent, not whatever is in editWriter.
            requestInsertQna(mCategoryCode, subject, content, mUserName);
        });

        mBinding.layoutType.setOnClickListener(v -> {
            showSettingDialog(getResources().getString(R.string.inquriy_text_input_type_placeholder));
        });

        mBinding.btnSelectFile.setOnClickListener(v -> {
            // When the permission still has to be requested, the picker is not opened here; it
            // opens from onRequestPermissionsResult once the grant arrives.
            if(PermissionUtils.haveToRequestPermission(getContext(), READ_PERMISSIONS)) {
                ActivityCompat.requestPermissions(getActivity(), READ_PERMISSIONS, READ_PERMISSION_REQUEST_CODE);
            } else {
                selectFile();
            }
        });
    }

    private void selectFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_MOV);
    }

    /**
     * Clears the form to its starting state; it runs at setup and again after a successful insert.
     * The time label is formatted with a pattern taken from a string resource, using the clock at
     * the moment of the reset.
     */
    @Override
    protected void initializeUIComponent() {
        mUserName = Preferences.getLoginUserInfo().user_name;
        mBinding.editWriter.setText(mUserName);
        mBinding.textFileName.setText("");
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.bug_report_current_time));
        String getTime = simpleDateFormat.format(date);
        mBinding.textTime.setText(getTime);
        mBinding.editSubject.setText("");
        mBinding.editContent.setText("");
        mBinding.textType.setText("");
        // Clearing the code makes the next send fail validation until a category is picked again.
        mCategoryCode = "";
        mCategoryIndex = -1;
    }

    private void initObserve() {
        mEtcViewModel = ViewModelProvider.obtainEtcViewModel(getActivity());
        // Category results replace mCategoryList's contents only when data is non-null. Both
        // success and error hide the progress shown by requestQnaCategory.
        mEtcViewModel.getListQnaCategory().observe(getViewLifecycleOwner(), listResource -> {
            if (listResource.status == Status.SUCCESS) {
                ((InquiryActivity)getActivity()).showProgress(false);

                if (listResource.data != null) {
                    mCategoryList.clear();
                    mCategoryList.addAll(listResource.data);
                }
            } else if (listResource.status == Status.ERROR) {
                ((InquiryActivity)getActivity()).showProgress(false);
                Toast.makeText(getActivity(), listResource.message, Toast.LENGTH_SHORT).show();
            }
        });

        // On a successful insert the form is reset through initializeUIComponent, so the same
        // entry cannot be resent without retyping it.
        mEtcViewModel.getInsertQna().observe(getViewLifecycleOwner(), booleanResource -> {
            if (booleanResource.status == Status.SUCCESS) {
                ((InquiryActivity)getActivity()).showProgress(false);
                initializeUIComponent();
                Toast.makeText(getContext(), "정상적으로 등록 되었습니다.", Toast.LENGTH_SHORT).show();
            } else if (booleanResource.status == Status.ERROR) {
                ((InquiryActivity)getActivity()).showProgress(false);
                Toast.makeText(getActivity(), booleanResource.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void requestQnaCategory() {
        ((InquiryActivity)getActivity()).showProgress(true);
        mEtcViewModel.setListQnaCategoryValue();
    }

    private void requestInsertQna(String category, String subject, String body, String name) {
        ((InquiryActivity)getActivity()).showProgress(true);
        mEtcViewModel.setInsertQna(category, subject, body, name);
    }

    private void showSettingDialog(String title) {
        // Nothing opens while the list is empty, for instance before the category request has
        // succeeded or after it failed.
        if (mCategoryList.size() == 0) return;
        // Labels are built in list order, so the index the dialog reports maps straight back to
        // mCategoryList.
        String[] content = new String[mCategoryList.size()];
        int i = 0;
        for (QnaCategoryData data : mCategoryList)
            content[i++] = data.qna_text;

        CommaListDialog dialog = new CommaListDialog(getActivity(), title, content, new CommaListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Choosing a category stores its index and code and clears the stored file path
                // and URL. The file section is shown only for one specific category code and is
                // hidden for all others.
                mCategoryIndex = index;
                mCategoryCode = mCategoryList.get(index).qna_category;
                mSelectFilePath = "";
                mSelectFileUrl = "";

                if(mCategoryCode.equals("QNA_009"))
                    mBinding.layoutFile.setVisibility(View.VISIBLE);
                else
                    mBinding.layoutFile.setVisibility(View.GONE);

            }

        }, transLangCode, new CommaListDialog.TranslationListener() {
            // The dialog supplies the text to display for the chosen item, which goes into
            // textType.
            @Override
            public void setTranslationItemText(String text) {
                mBinding.textType.setText(text);
            }
        });

        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled. The display name is read from the content resolver.
        // If the cursor is null, the column is missing or there is no row, the name stays empty.
        // Only textFileName is updated here.
        if(requestCode == REQUEST_CODE_MOV && resultCode == Activity.RESULT_OK) {
            Uri file = data.getData();
            Cursor cursor2 = getActivity().getContentResolver().query(file, null, null, null, null);

            int nameIndex = 0;
            String fileName = "";
            if(cursor2 != null) {
                nameIndex = cursor2.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0 && cursor2.moveToFirst()) {
                    fileName = cursor2.getString(nameIndex);
                }
                cursor2.close();
            }

            mBinding.textFileName.setText(fileName);

        }
    }

    @Override
    public void translate(String transLangcode) {
        // In every branch the field ends up equal to the argument; when the codes are already
        // equal nothing changes.
        if(!this.transLangCode.isEmpty()){
            if(!this.transLangCode.equals(transLangcode)){
                this.transLangCode = transLangcode;
            }
        } else if (this.transLangCode.isEmpty()){
            this.transLangCode = transLangcode;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // The picker opens only if the permission is granted after the request; a denial does
            // nothing.
            if(requestCode == READ_PERMISSION_REQUEST_CODE) {
                if (PermissionUtils.haveGrantedPermission(getContext(), READ_PERMISSIONS)) {
                    selectFile();
                }
            }
    }
}
