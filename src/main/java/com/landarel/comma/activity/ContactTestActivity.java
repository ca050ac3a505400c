package com.landarel.comma.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityContactTestBinding;
import com.landarel.comma.network.request.ContactRequest;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Debug screen: lists the device contacts as the contact sync reads them.
 */
public class ContactTestActivity extends BaseActivity<ActivityContactTestBinding> {
    /**
     * Only read access is requested; contacts are read and displayed, and no other permission is
     * involved.
     */
    private static final String[] CONTACT_PERMISSIONS = {Manifest.permission.READ_CONTACTS};
    /**
     * Lets onRequestPermissionsResult ignore results that belong to other permission requests.
     */
    private static final int CONTACT_PERMISSION_REQUEST_CODE = 1000;

    /**
     * Adapter backing list; loadContacts refills this same instance so the adapter never needs
     * replacing.
     */
    private final List<ContactRequest> mContacts = new ArrayList<>();

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ContactTestActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_test;
    }

    @Override
    protected void initView() {
        // Must run before loadContacts, which calls notifyDataSetChanged on the adapter set here;
        // without it getAdapter() returns null.
        initializeUIComponent();
        // Without the permission, loading waits for the permission result; a denial leaves the
        // list empty.
        if (PermissionUtils.haveToRequestPermission(this, CONTACT_PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, CONTACT_PERMISSIONS, CONTACT_PERMISSION_REQUEST_CODE);
        } else {
            loadContacts();
        }
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initializeUIComponent() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Row layout: name on the first line, id and phone number separated by two spaces
                // on the second.
                ContactRequest contact = mContacts.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(contact.contact_name);
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(contact.contact_id + "  " + contact.phone_number);
            }

            @Override
            public int getItemCount() {
                return mContacts.size();
            }
        });
    }

    /**
     * Clear first so a repeated load replaces rows instead of duplicating them.
     */
    private void loadContacts() {
        mContacts.clear();
        mContacts.addAll(CommonUtils.getContactList(this));
        mBinding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the actual permission state rather than grantResults, which Android leaves empty
        // when the request is interrupted.
        if (requestCode == CONTACT_PERMISSION_REQUEST_CODE && PermissionUtils.haveGrantedPermission(this, CONTACT_PERMISSIONS)) {
            loadContacts();
        }
    }
}
