package com.landarel.comma.network.response;

import com.landarel.comma.data.KycCertification;

public class KydCertificationResponse extends APIBaseResponse {
	public KycCertification data;
}
