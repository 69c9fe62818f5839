// Stand-in for MD360Player4Android (com.asha.vrlib, the 360/VR video renderer), which no registry
// serves. The SDK calls it under the short member names it uses (a, b, ...); this renders nothing.
// MDFlingConfig: the fling settings, default.
package com.asha.vrlib.model;

public class MDFlingConfig {
}
