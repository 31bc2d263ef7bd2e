/*
 * Abstract request base that adds nothing to BaseRequest's id, params and method.
 */
package bi

import base.BaseRequest

abstract class BaseSessionRequest : BaseRequest()
