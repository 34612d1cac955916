package speed.detection.tool.entity;

import org.litepal.crud.LitePalSupport;

/**
 * An article: its title and its HTML content.
 */
public class NetzixunModel extends LitePalSupport {
  public String title;
  public String content;
}
