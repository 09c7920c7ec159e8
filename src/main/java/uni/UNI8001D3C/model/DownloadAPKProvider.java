/*
 * Subclasses FileProvider without adding members, so it keeps FileProvider's behavior unchanged.
 */
package uni.UNI8001D3C.model;

import androidx.core.content.FileProvider;

public class DownloadAPKProvider extends FileProvider {
}
