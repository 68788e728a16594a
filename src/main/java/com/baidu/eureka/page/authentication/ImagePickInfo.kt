package com.baidu.eureka.page.authentication

import com.baidu.kc.network.UploadPicV1
import java.io.Serializable

/**
 * One picture of an ImagePickAdapter: the local image picked (imageUri; null for the add slot and
 * for a picture already on the server) and its upload, running (uploading), failed (needUpload)
 * or done (uploadPic, the server's answer).
 */
class ImagePickInfo(var imageUri: String?) : Serializable {
    var uploadPic: UploadPicV1? = null
    var uploading = false
    var needUpload = false
}
