package com.dh.assistantdaoner.tools.aloss;

/**
 * Result of an OSS upload, delivered on the main thread.
 */
public interface ALOssUpFileCallBack {

    void Success(String url);

    void Fails(String msg);
}
