package com.obritor.common.provider;

import android.support.v4.content.FileProvider;

/**
 * @Description: 相机文件读取Provider
 */

public class ImageFileProvider extends FileProvider {
}
