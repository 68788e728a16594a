// Stand-in for the PMS SDK's download request (common.pms): the folder the packages go to.
package common.pms.request;

public class DownloadRequest {
    public String folder;
}
