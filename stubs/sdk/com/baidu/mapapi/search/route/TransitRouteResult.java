// Stand-in for the Baidu search SDK's TransitRouteResult: named by the route listener; the stand-in plans driving routes only.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
