package app.bos.upload;

/**
 * 一次 BOS 上传的信息：文件、目标位置、临时凭证，以及上传线程写入的进度与结果
 */
public class UploadRecord {
    public String filePath;
    public String mediaId;
    public String bucketName;
    public String objectKey;
    public String uploadId;
    public String accessKeyId;
    public String secretAccessKey;
    public String sessionToken;
    /** 0 表示尚无结果，其余取值见 {@link UploadStatus} */
    public int status;
    public String errorCode;
    public String errorMessage;
    public long fileSize;
    public long uploadedSize;
    public int partCount;
    /** 正在上传的分块，从 1 开始 */
    public int partNumber;
    public int lastPartSize;
    public String eTag;
}
