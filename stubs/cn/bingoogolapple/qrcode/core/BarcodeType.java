// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode, not served by Maven Central): which codes a
// scan looks for; ALL = every format the decoder knows.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL
}
