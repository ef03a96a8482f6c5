/*
 * App update event tagged EVENT_UPDATE_APP that carries download progress. totalSize and
 * downloadCount are doubles, and updateCount and type are ints; all start at 0 and are set by the
 * sender.
 */
package com.bravobex.truck.event;

public class UpdateAppEvent extends BaseEvent {

    /**
     * Starts at 0, and in double arithmetic dividing downloadCount by 0 gives NaN or Infinity
     * rather than throwing an exception.
     */
    private double totalSize = 0;
    private double downloadCount = 0;
    private int updateCount = 0;
    private int type;

    @Override
    protected void setEventType() {
        eventType = EVENT_UPDATE_APP;
    }


    public double getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(double totalSize) {
        this.totalSize = totalSize;
    }

    public double getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(double downloadCount) {
        this.downloadCount = downloadCount;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
