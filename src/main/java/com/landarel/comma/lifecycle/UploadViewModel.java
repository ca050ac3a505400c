/*
 * Exposes two uploads to the UI as LiveData: a profile image file and a certification request with
 * photos. Each setter pushes a new value into a trigger LiveData, and Transformations.switchMap
 * turns that value into the LiveData returned by UploadRepository, so observers of the getters see
 * the Resource states of the most recent upload only. Setters must run before a result appears,
 * and a getter's LiveData only follows its trigger while something observes it.
 */
package com.landarel.comma.lifecycle;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.landarel.comma.data.PhotoResource;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.UploadProfile;
import com.landarel.comma.repository.UploadRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadViewModel extends AndroidViewModel {
    /**
     * Trigger for the profile upload; every setValue, even with the same file, starts a new
     * repository upload.
     */
    private MutableLiveData<File> mUploadProfileId = new MutableLiveData<>();
    private final LiveData<Resource<UploadProfile>> mUploadProfile;

    private MutableLiveData<CertificationUploadId> mUploadCertificationId = new MutableLiveData<>();
    private final LiveData<Resource<Void>> mUploadCertification;

    private UploadRepository mUploadRepository;

    public UploadViewModel(Application application) {
        super(application);

        mUploadRepository = UploadRepository.getInstance();

        //profile image upload
        mUploadProfile = Transformations.switchMap(mUploadProfileId,
                new Function<File, LiveData<Resource<UploadProfile>>>() {
                    // Called by switchMap on each new trigger value; the LiveData of the previous
                    // upload stops being forwarded once this returns.
                    @Override
                    public LiveData<Resource<UploadProfile>> apply(File file) {
                        return mUploadRepository.uploadProfile(file);
                    }
                }
        );

        // Same trigger-to-upload pattern as the profile image, fed by CertificationUploadId
        // values.
        mUploadCertification = Transformations.switchMap(mUploadCertificationId,
                new Function<CertificationUploadId, LiveData<Resource<Void>>>() {
                    @Override
                    public LiveData<Resource<Void>> apply(CertificationUploadId id) {
                        // The fields are read by name, so the order here follows the repository
                        // method, not the constructor.
                        return mUploadRepository.uploadKycCertification(id.nation_code, id.user_name, id.private_number, id.question, id.images);
                    }
                }
        );
    }

    public void setUploadProfileValue(File file) {
        // LiveData.setValue must be called on the main thread.
        mUploadProfileId.setValue(file);
    }

    public LiveData<Resource<UploadProfile>> getUploadProfileValue() {
        return mUploadProfile;
    }

    public void setUploadCertification(String nation_code, String user_name, String private_number, String question, List<PhotoResource> images) {
        // The constructor takes images first, so arguments are reordered here; a null images list
        // throws in the constructor.
        mUploadCertificationId.setValue(new CertificationUploadId(images, user_name, nation_code, private_number, question));
    }

    public LiveData<Resource<Void>> getUploadCertification() {
        return mUploadCertification;
    }

    /**
     * Snapshot of one certification request, kept as a single value so the trigger can carry all
     * five fields.
     */
    class CertificationUploadId {
        public List<PhotoResource> images;
        public String user_name, nation_code, private_number, question;

        public CertificationUploadId(List<PhotoResource> images, String user_name, String nation_code, String private_number, String question) {
            // Copies the caller's list so later changes to it do not alter a request already
            // queued.
            this.images = new ArrayList<>();
            this.images.addAll(images);
            this.user_name = user_name;
            this.nation_code = nation_code;
            this.private_number = private_number;
            this.question = question;
        }
    }
}
