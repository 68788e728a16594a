// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the client. It
// keeps what it receives in memory, per endpoint, bucket and key: whole objects from putObject,
// and the parts of a multipart upload until completeMultipartUpload joins them in part order.
// Each write answers the MD5 of what was stored as its ETag, and getObjectContent gives a stored
// object back; requests without credentials are refused as BOS would (403).
package com.baidubce.services.bos;

import com.baidubce.BceClientException;
import com.baidubce.BceServiceException;
import com.baidubce.model.AbstractBceRequest;
import com.baidubce.services.bos.model.AbortMultipartUploadRequest;
import com.baidubce.services.bos.model.CompleteMultipartUploadRequest;
import com.baidubce.services.bos.model.CompleteMultipartUploadResponse;
import com.baidubce.services.bos.model.ListMultipartUploadsRequest;
import com.baidubce.services.bos.model.ListMultipartUploadsResponse;
import com.baidubce.services.bos.model.ListPartsRequest;
import com.baidubce.services.bos.model.ListPartsResponse;
import com.baidubce.services.bos.model.MultipartUploadSummary;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PartETag;
import com.baidubce.services.bos.model.PartSummary;
import com.baidubce.services.bos.model.PutObjectRequest;
import com.baidubce.services.bos.model.PutObjectResponse;
import com.baidubce.services.bos.model.UploadPartRequest;
import com.baidubce.services.bos.model.UploadPartResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;

public class BosClient {
    private static final Map<String, byte[]> OBJECTS = new HashMap<>();
    private static final Map<String, TreeMap<Integer, byte[]>> UPLOADS = new HashMap<>();
    private final BosClientConfiguration config;

    public BosClient(BosClientConfiguration config) {
        this.config = config;
    }

    // Objects are kept in this process's memory, so a client holds no connection to release.
    public void shutdown() {
    }

    public PutObjectResponse putObject(String bucketName, String key, File file) {
        return putObject(new PutObjectRequest(bucketName, key, file));
    }

    public PutObjectResponse putObject(String bucketName, String key, File file, ObjectMetadata metadata) {
        PutObjectRequest request = new PutObjectRequest(bucketName, key, file);
        request.setObjectMetadata(metadata);
        return putObject(request);
    }

    public PutObjectResponse putObject(PutObjectRequest request) {
        checkAccess(request.bucketName, request.key);
        byte[] content;
        try {
            content = Files.readAllBytes(request.file.toPath());
        } catch (IOException e) {
            throw new BceClientException("cannot read " + request.file + ": " + e.getMessage());
        }
        reportProgress(request, content.length);
        synchronized (OBJECTS) {
            OBJECTS.put(path(request.bucketName, request.key), content);
        }
        return new PutObjectResponse(md5(content));
    }

    /** The whole object as stored. */
    public byte[] getObjectContent(String bucketName, String key) {
        checkAccess(bucketName, key);
        synchronized (OBJECTS) {
            byte[] content = OBJECTS.get(path(bucketName, key));
            if (content == null) {
                throw new BceServiceException(404, "NoSuchKey", "no object " + key);
            }
            return content.clone();
        }
    }

    public UploadPartResponse uploadPart(UploadPartRequest request) {
        checkAccess(request.bucketName, request.key);
        byte[] part = read(request.inputStream, request.partSize);
        if (part.length != request.partSize) {
            throw new BceServiceException(400, "IncompleteBody", "part " + request.partNumber + " is shorter than its size");
        }
        reportProgress(request, part.length);
        synchronized (UPLOADS) {
            UPLOADS.computeIfAbsent(upload(request.bucketName, request.key, request.uploadId), k -> new TreeMap<>())
                    .put(request.partNumber, part);
        }
        return new UploadPartResponse(new PartETag(request.partNumber, md5(part)));
    }

    public CompleteMultipartUploadResponse completeMultipartUpload(CompleteMultipartUploadRequest request)
            throws JSONException {
        checkAccess(request.bucketName, request.key);
        TreeMap<Integer, byte[]> parts;
        synchronized (UPLOADS) {
            parts = UPLOADS.get(upload(request.bucketName, request.key, request.uploadId));
        }
        if (parts == null) {
            throw new BceServiceException(404, "NoSuchUpload", "no upload " + request.uploadId);
        }
        ByteArrayOutputStream object = new ByteArrayOutputStream();
        int last = 0;
        for (PartETag tag : request.partETags) {
            byte[] part = parts.get(tag.getPartNumber());
            if (tag.getPartNumber() <= last || part == null || !md5(part).equals(tag.getETag())) {
                throw new BceServiceException(400, "InvalidPart", "part " + tag.getPartNumber() + " does not match");
            }
            last = tag.getPartNumber();
            object.write(part, 0, part.length);
        }
        byte[] content = object.toByteArray();
        synchronized (UPLOADS) {
            UPLOADS.remove(upload(request.bucketName, request.key, request.uploadId));
        }
        synchronized (OBJECTS) {
            OBJECTS.put(path(request.bucketName, request.key), content);
        }
        return new CompleteMultipartUploadResponse(md5(content));
    }

    public void abortMultipartUpload(AbortMultipartUploadRequest request) {
        checkAccess(request.bucketName, request.key);
        synchronized (UPLOADS) {
            UPLOADS.remove(upload(request.bucketName, request.key, request.uploadId));
        }
    }

    /** The uploads of the bucket begun and neither completed nor aborted. */
    public ListMultipartUploadsResponse listMultipartUploads(ListMultipartUploadsRequest request) {
        checkAccess(request.bucketName, "-");
        String prefix = path(request.bucketName, "");
        List<MultipartUploadSummary> uploads = new ArrayList<>();
        synchronized (UPLOADS) {
            for (String upload : UPLOADS.keySet()) {
                if (upload.startsWith(prefix)) {
                    int query = upload.indexOf("?uploadId=");
                    uploads.add(new MultipartUploadSummary(upload.substring(prefix.length(), query),
                            upload.substring(query + "?uploadId=".length())));
                }
            }
        }
        return new ListMultipartUploadsResponse(uploads);
    }

    public ListPartsResponse listParts(ListPartsRequest request) {
        checkAccess(request.bucketName, request.key);
        List<PartSummary> parts = new ArrayList<>();
        synchronized (UPLOADS) {
            TreeMap<Integer, byte[]> uploaded = UPLOADS.get(upload(request.bucketName, request.key, request.uploadId));
            if (uploaded != null) {
                for (Map.Entry<Integer, byte[]> part : uploaded.entrySet()) {
                    parts.add(new PartSummary(part.getKey(), md5(part.getValue())));
                }
            }
        }
        return new ListPartsResponse(parts);
    }

    private void checkAccess(String bucketName, String key) {
        if (config.credentials == null || isEmpty(config.credentials.accessKeyId) || isEmpty(config.credentials.secretKey)) {
            throw new BceServiceException(403, "AccessDenied", "no credentials");
        }
        if (isEmpty(bucketName) || isEmpty(key)) {
            throw new BceServiceException(400, "InvalidArgument", "bucket and key are required");
        }
    }

    private void reportProgress(AbstractBceRequest request, long length) {
        if (request.getProgressCallback() == null) {
            return;
        }
        for (long sent = Math.min(config.uploadSegmentPart, length); ; sent = Math.min(sent + config.uploadSegmentPart, length)) {
            request.getProgressCallback().onProgress(request, sent, length);
            if (sent >= length) {
                return;
            }
        }
    }

    private String path(String bucketName, String key) {
        return config.endpoint + "/" + bucketName + "/" + key;
    }

    private String upload(String bucketName, String key, String uploadId) {
        return path(bucketName, key) + "?uploadId=" + uploadId;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static byte[] read(InputStream in, long size) {
        try {
            return in.readNBytes((int) size);
        } catch (IOException e) {
            throw new BceClientException("cannot read part: " + e.getMessage());
        }
    }

    private static String md5(byte[] content) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(content)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
