package com.renrobex.HomeGuard.utils;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

public class NetUtils {

  public static BigInteger StrToBInt(String ipInStr) {
    byte[] bytes;
    ipInStr=ipInStr.replace(" ", "");
    if (ipInStr.contains(":"))
      bytes = ipv6ToBytes(ipInStr);
    else
      bytes = ipv4ToBytes(ipInStr);
    return new BigInteger(bytes);

  }

  public static String BIntToStr(BigInteger ipInBInt) {
    byte[] bytes = ByteBuffer.allocate(4).putInt(ipInBInt.intValue()).array();
    return bytesToIpv4(getPartBytesReverse(bytes, 0, bytes.length));

  }

  /**
   * The 16 bytes of an ipv6 address are used in order with no reversal.
   */
  public static String bIntToIpv6(BigInteger ipInBInt) {
    // For a non-negative value below 2^128, setting bit 128 makes toByteArray return 17 bytes with
    // a marker byte first, so an address with leading zero bytes still yields all 16 bytes at
    // offsets 1 to 16.
    byte[] bytes = ipInBInt.setBit(128).toByteArray();
    return bytesToIpv4(getPartBytes(bytes, 1, 16));

  }

  public static String bytesToIpv4(byte[] ipBytes) {
    try {
      // InetAddress accepts 4 or 16 bytes and its toString gives "host/address", so only the text
      // after the slash is kept; any other length raises UnknownHostException, which is rethrown
      // unchecked.
      String ip=InetAddress.getByAddress(ipBytes).toString();
      if (ip.indexOf('/') > -1)
        ip=ip.substring(ip.indexOf('/') + 1).trim();
      return ip;
    }
    catch (UnknownHostException e) {
      throw new RuntimeException(e);
    }
  }


  public static byte[] ipv6ToBytes(String ipv6) {
    // Byte 0 stays zero, so the BigInteger built from these 17 bytes is never negative; bytes 1 to
    // 16 are filled from the end as the groups are scanned right to left.
    byte[] ret=new byte[17];
    ret[0]=0;
    int ib=16;
    boolean comFlag=false;// ipv4混合模式标记
    if (ipv6.startsWith(":"))// 去掉开头的冒号
      ipv6=ipv6.substring(1);
    if (ipv6.endsWith(":"))// 去掉结尾的冒号
      ipv6=ipv6.substring(0, ipv6.length() - 1);
    String groups[]=ipv6.split(":", -1);
    for (int ig=groups.length - 1; ig > -1; ig--) {// 反向扫描
      if (groups[ig].contains(".")) {// 出现ipv4混合模式
        // ipv4ToBytes 返回的4字节为逆序(temp[0]为最后一段)
        byte[] temp=ipv4ToBytes(groups[ig]);
        ret[ib--]=temp[0];
        ret[ib--]=temp[1];
        ret[ib--]=temp[2];
        ret[ib--]=temp[3];
        comFlag=true;
      }
      else if ("".equals(groups[ig])) {// 出现零长度压缩,计算压缩了多少个0
        // Eight groups minus the items present gives the number of zero groups to insert; an
        // embedded IPv4 part fills two groups but is only one split item, hence the extra 1. For
        // example, "1::2" splits into 3 items, so 6 zero groups are inserted.
        int zlc=9 - (groups.length + (comFlag ? 1 : 0));
        while (zlc-- > 0) {// 把0全部补上
          ret[ib--]=0;
          ret[ib--]=0;
        }
      }
      else {
        int temp=Integer.parseInt(groups[ig], 16);
        ret[ib--]=(byte)temp;
        ret[ib--]=(byte)(temp >> 8);
      }
    }
    return ret;
  }


  public static byte[] ipv4ToBytes(String ipv4) {
    int f1=ipv4.indexOf(".");
    int f2=ipv4.indexOf(".", f1 + 1);
    int f3=ipv4.indexOf(".", f2 + 1);
    byte[] ret=new byte[4];
    ret[3]=(byte)Integer.parseInt(ipv4.substring(0, f1));
    ret[2]=(byte)Integer.parseInt(ipv4.substring(f1 + 1, f2));
    ret[1]=(byte)Integer.parseInt(ipv4.substring(f2 + 1, f3));
    ret[0]=(byte)Integer.parseInt(ipv4.substring(f3 + 1));
    return ret;
  }


  public static byte[] getBytesReverse(byte[] src) {
    return getPartBytesReverse(src, 0, src.length);
  }


  public static byte[] getPartBytes(byte[] src, int offset, int len) {
    byte[] partBytes=new byte[len];
    for (int i=0; i < len; i++)
      partBytes[i]=src[i + offset];
    return partBytes;
  }


  public static byte[] getPartBytesReverse(byte[] src, int offset,
      int len) {
    byte[] partBytes=new byte[len];
    for (int i=len - 1; i > -1; i--)
      partBytes[len - i - 1]=src[i + offset];
    return partBytes;
  }

}
