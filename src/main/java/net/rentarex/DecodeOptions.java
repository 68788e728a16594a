package net.rentarex;

/**
 * 响应解码选项，随 ResultHandler.parseResponse 传入
 */
public class DecodeOptions {
}
