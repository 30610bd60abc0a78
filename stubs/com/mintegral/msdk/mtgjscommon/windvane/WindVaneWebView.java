// Stand-in for the Mintegral SDK's WindVaneWebView (no ad template is ever shown).
package com.mintegral.msdk.mtgjscommon.windvane;

public class WindVaneWebView {
}
