/*
 * Three empty abstract request bases, each extending BaseRequest directly.
 */
package rpc

import base.BaseRequest

abstract class ParamsRequest : BaseRequest()

abstract class RpcRequest : BaseRequest()

abstract class SimpleRequest : BaseRequest()
