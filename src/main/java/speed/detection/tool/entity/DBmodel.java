/*
 * LitePal entity for one decibel measurement; LitePal maps each private field to a column, and the
 * inherited save and find methods persist it.
 */
package speed.detection.tool.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One decibel measurement: start and end times and the min, max and average dB.
 */
public class DBmodel extends LitePalSupport {
  /**
   * All five values are strings, so any number formatting happens before they are set; DataAdapter
   * shows them unchanged.
   */
  private String startTime;
  private String endTime;
  private String maxVoice;
  private String minVoice;
  private String averageVoice;

  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public String getEndTime() {
    return endTime;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public String getMaxVoice() {
    return maxVoice;
  }

  public void setMaxVoice(String maxVoice) {
    this.maxVoice = maxVoice;
  }

  public String getMinVoice() {
    return minVoice;
  }

  public void setMinVoice(String minVoice) {
    this.minVoice = minVoice;
  }

  public String getAverageVoice() {
    return averageVoice;
  }

  public void setAverageVoice(String averageVoice) {
    this.averageVoice = averageVoice;
  }
}
