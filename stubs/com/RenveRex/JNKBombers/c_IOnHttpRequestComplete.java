package com.RenveRex.JNKBombers;

/**
 * Stand-in for the brl.httprequest callback interface of Monkey's runtime. The game makes no
 * request, so nothing is declared.
 */
interface c_IOnHttpRequestComplete{
}
