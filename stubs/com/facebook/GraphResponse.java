// Stand-in for the Facebook SDK's GraphResponse (no Graph API host here): what a request's callback is handed;
// the project reads nothing from it.
package com.facebook;

public class GraphResponse {
}
