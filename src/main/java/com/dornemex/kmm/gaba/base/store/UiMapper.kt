package com.dornemex.kmm.gaba.base.store
